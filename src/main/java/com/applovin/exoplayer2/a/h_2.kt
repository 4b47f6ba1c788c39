/*
 * One object with a fixed kind serves as a callback for many interfaces, and each method switches
 * on kind to choose its behaviour. apply works as a database helper: kind 24 runs a query and
 * hands the cursor to a new h_2(28), which turns the rows into a list. Kinds 26 and the default
 * read the first long from a cursor, and kinds 25 and 27 turn a Throwable into a
 * LockTimeoutException. onRequest serves the FileStore.root folder over HTTP: kind 17 lists files,
 * kind 18 deletes one, and other kinds download one. Every requested name must pass
 * isInServedFolder first. The remaining methods forward to static helpers or pick a Bundle
 * factory, and kind is the only state.
 */
package com.applovin.exoplayer2.a

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Base64
import android.util.Log

import bus.BusHolder
import com.applovin.exoplayer2.m.o_2
import com.koushikdutta.async.http.Headers
import contexts.ContextSpec
import eventstore.CursorFunction
import eventstore.EventDatabase
import events.MessageBus
import com.koushikdutta.async.http.body.UrlEncodedFormBody as FormBody
import com.koushikdutta.async.http.server.AsyncHttpServerRequest as HttpRequest
import com.koushikdutta.async.http.server.AsyncHttpServerResponse
import httpserver.HttpServer
import com.koushikdutta.async.http.server.HttpServerRequestCallback
import com.koushikdutta.async.http.server.AsyncHttpServerRequest as ServerRequest
import com.google.android.gms.tasks.OnFailureListener as FailureCallback
import locking.LockTimeoutException
import priority.PriorityCodes
import review.SuccessCallback
import storage.FileStore
import transform.ValueTransformer

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder
import java.text.DecimalFormat
import java.text.NumberFormat

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements several callback interfaces at once; [kind] selects what each callback does.
 */
class h_2(@JvmField val kind: Int) : com.applovin.exoplayer2.l.p_2.b_2<Any?>,
    com.applovin.exoplayer2.g_2.a_2<com.applovin.exoplayer2.g_2>,
    com.applovin.exoplayer2.l.h_2<Any?>, com.applovin.exoplayer2.d.h_2.a_2,
    com.applovin.exoplayer2.g.e.g_2.a_2, FailureCallback, HttpServerRequestCallback,
    androidx.activity.result.b_2<androidx.activity.result.a_2>, SuccessCallback,
    ValueTransformer<Any?, Any?>, CursorFunction<Any?, Any?> {

    /**
     * Kind 2 calls hI, kind 3 calls hG and every other kind calls hH. If o is not that listener
     * type, the cast throws ClassCastException.
     */
    override fun accept(o: Any?) {
        when (kind) {
            2 -> (o as com.applovin.exoplayer2.d.g_2.a_2).hI()
            3 -> (o as com.applovin.exoplayer2.d.g_2.a_2).hG()
            else -> (o as com.applovin.exoplayer2.d.g_2.a_2).hH()
        }
    }

    /**
     * Each branch casts o to the type it needs, so a kind paired with the wrong argument type
     * throws ClassCastException.
     */
    override fun apply(o: Any?): Any? {
        return when (kind) {
            24 -> {
                val database = o as SQLiteDatabase
                // The join keeps only contexts that have at least one event, and distinct removes
                // the repeats when several events share a context. The cursor is parsed by a fresh
                // h_2(28).
                EventDatabase.readCursor(
                    database.rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        arrayOf<String>()
                    ), h_2(28)
                ) as List<*>
            }
            25 -> {
                // Kinds 25 and 27 never return. They rethrow the given Throwable as the cause of a
                // LockTimeoutException, with a message for a database open or a lock acquisition.
                val th = o as Throwable
                throw LockTimeoutException("Timed out while trying to open db.", th)
            }
            26 -> {
                val cursor = o as Cursor
                // An empty cursor gives 0L here, while the default branch below gives null, so
                // callers of that branch can tell no row from a stored zero.
                if (cursor.moveToNext()) cursor.getLong(0) else 0L
            }
            27 -> {
                val th = o as Throwable
                throw LockTimeoutException("Timed out while trying to acquire the lock.", th)
            }
            28 -> {
                val cursor = o as Cursor
                // Column indices follow the SELECT order: 1 is backend_name, 2 is priority and 3
                // is extras. Column 0, _id, is never read.
                val list = ArrayList<Any?>()
                while (cursor.moveToNext()) {
                    val builder = ContextSpec.newBuilder()
                    builder.y(cursor.getString(1))
                    builder.z(PriorityCodes.fromValue(cursor.getInt(2)))
                    val string = cursor.getString(3)
                    // Extras are stored as Base64 text and decoded with flag 0 (DEFAULT). A null
                    // column stays null and does not become an empty array.
                    builder.c = if (string == null) null else Base64.decode(string, 0)
                    list.add(builder.r())
                }
                list
            }
            else -> {
                val cursor = o as Cursor
                if (cursor.moveToNext()) cursor.getLong(0) else null
            }
        }
    }

    override fun onRequest(request: HttpRequest, response: AsyncHttpServerResponse) {
        when (kind) {
            17 -> {
                // Lists the served files with their sizes as JSON.
                val array = JSONArray()
                // The response is "[]" if the root is missing, is not a directory, or list()
                // returns null.
                val dir = FileStore.root
                if (dir.exists() && dir.isDirectory) {
                    val names = dir.list()
                    if (names != null) {
                        for (name in names) {
                            val file = File(dir, name)
                            if (file.exists() && file.isFile) {
                                try {
                                    val item = JSONObject()
                                    item.put("name", name)
                                    val size = file.length()
                                    val format: NumberFormat = DecimalFormat("0.00")
                                    // A size above 1048576 bytes is shown in MB, so 1572864
                                    // becomes "1.50MB". A size above 1024 is shown in KB, so 2048
                                    // becomes "2.00KB". Exactly 1024 stays "1024B". DecimalFormat
                                    // uses the default locale, so the decimal mark can differ.
                                    if (size > 1048576L) {
                                        item.put("size", format.format((size * 1.0f / 1024.0f / 1024.0f).toDouble()) + "MB")
                                    } else if (size > 1024L) {
                                        item.put("size", format.format((size * 1.0f / 1024.0f).toDouble()) + "KB")
                                    } else {
                                        item.put("size", size.toString() + "B")
                                    }
                                    array.put(item)
                                } catch (e: JSONException) {
                                    // A JSON failure drops only that one entry from the list.
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
                val json = array.toString()
                // A Content-Type already set on the response wins over the fallback.
                val contentType = response.headers.get("Content-Type")
                response.send(contentType ?: "text/html; charset=utf-8", json)
            }
            18 -> {
                // Deletes the requested file when the form asks for it.
                if ("delete".equals(request.getBody<FormBody>().get().getString("_method"), ignoreCase = true)) {
                    // Every "/files/" in the path is removed, then the rest is URL-decoded, so
                    // "/files/My%20Book.pdf" becomes "My Book.pdf". If decoding fails, the
                    // still-encoded name is kept.
                    var name = (request as ServerRequest).path.replace("/files/", "")
                    try {
                        name = URLDecoder.decode(name, "utf-8")
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                    }
                    val file = File(FileStore.root, name)
                    // Because && short-circuits, delete() runs only after the existence, file and
                    // containment checks pass. The bus message is posted only if delete() returned
                    // true.
                    if (file.exists() && file.isFile && isInServedFolder(file) && file.delete()) {
                        // The shared MessageBus is created lazily while holding the lock on the
                        // BusHolder class, so concurrent requests cannot create two.
                        val bus: MessageBus = synchronized(BusHolder::class.java) {
                            if (BusHolder.instance == null) {
                                BusHolder.instance = MessageBus(null as Any?)
                            }
                            BusHolder.instance
                        }
                        bus.post(0, "LOAD BOOK LIST")
                    }
                }
                // The response ends with the default status whether or not anything was deleted.
                response.end()
            }
            else -> {
                // Sends the requested file as a download.
                var name = (request as ServerRequest).path.replace("/files/", "")
                try {
                    name = URLDecoder.decode(name, "utf-8")
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
                val file = File(FileStore.root, name)
                if (file.exists() && file.isFile && isInServedFolder(file)) {
                    try {
                        // The file name is URL-encoded for the header, so "a b.mp3" becomes
                        // "a+b.mp3".
                        response.headers.add(
                            "Content-Disposition",
                            "attachment;filename=" + URLEncoder.encode(file.name, "utf-8")
                        )
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                    }
                    val headers: Headers = response.headers
                    try {
                        // A type is chosen only when none is set yet. The extension is the text
                        // after the last dot of the absolute path, so "/x/song.mp3" looks up
                        // "mp3". No dot or no mapping sets null.
                        if (headers.get("Content-Type") == null) {
                            val absolutePath = file.absolutePath
                            var contentType: String? = null
                            val lastIndexOf = absolutePath.lastIndexOf(".")
                            if (lastIndexOf != -1) {
                                val extension = absolutePath.substring(lastIndexOf + 1)
                                val mapped = HttpServer.contentTypes.get(extension) as String?
                                if (mapped != null) {
                                    contentType = mapped
                                }
                            }
                            headers.set("Content-Type", contentType)
                        }
                        val stream = FileInputStream(file)
                        // The stream is buffered with 64000 bytes, and file.length() is passed as
                        // the body length.
                        response.sendStream(BufferedInputStream(stream, 64000), file.length())
                    } catch (e: FileNotFoundException) {
                        // If the file disappears between the checks and the open, the reply is a
                        // 404 with an empty body.
                        response.code(404)
                        response.end()
                    }
                } else {
                    // A missing file, a directory, or a path outside the served folder all get a
                    // 404 with "Not found!".
                    response.code(404)
                    val contentType = response.headers.get("Content-Type")
                    response.send(contentType ?: "text/html; charset=utf-8", "Not found!")
                }
            }
        }
    }

    /** Whether [file] lies inside the served folder. */
    private fun isInServedFolder(file: File): Boolean = try {
        // Canonical paths resolve ".." and symlinks, so "../x" fails. The added separator stops a
        // sibling such as "root2" from matching "root", and also rejects the root itself. An
        // IOException counts as outside.
        file.canonicalPath.startsWith(FileStore.root.canonicalPath + File.separator)
    } catch (e: IOException) {
        false
    }

    override fun onFailure(e: Exception) {
        // Failures are ignored.
    }

    override fun onSuccess(it: androidx.emoji2.text.t_2) {
        Log.d("CheckLog", "review success ....")
    }

    override fun e(o: androidx.activity.result.a_2) {
        // The activity result is not used.
    }

    /**
     * Kind 6 forwards to one helper and every other kind to the other, with all five arguments
     * unchanged.
     */
    override fun evaluate(version: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
        return when (kind) {
            6 -> com.applovin.exoplayer2.e.f.d_2.b(version, id0, id1, id2, id3)
            else -> com.applovin.exoplayer2.g.e.g_2.d(version, id0, id1, id2, id3)
        }
    }

    /**
     * Kind chooses which static factory rebuilds the object, and any kind not listed falls through
     * to o_2.a.
     */
    override fun fromBundle(bundle: Bundle): com.applovin.exoplayer2.g_2 {
        return when (kind) {
            1 -> com.applovin.exoplayer2.b.d_2.a(bundle)
            8 -> com.applovin.exoplayer2.h.a.a_2.a(bundle)
            9 -> com.applovin.exoplayer2.h.a.a_2.a_3.a(bundle)
            10 -> com.applovin.exoplayer2.i.a_2.a(bundle)
            11 -> com.applovin.exoplayer2.j.c_2.c_3.b(bundle)
            12 -> com.applovin.exoplayer2.j.c_2.e_2.a(bundle)
            13 -> com.applovin.exoplayer2.j.i_2.a(bundle)
            14 -> com.applovin.exoplayer2.m.b_2.a(bundle)
            else -> o_2.a(bundle)
        }
    }

    /**
     * invoke ignores kind and only casts o before forwarding.
     */
    override fun invoke(o: Any?, flags: com.applovin.exoplayer2.l.m_2) {
        a_2.i0(o as b_2, flags)
    }

    /**
     * release also ignores kind.
     */
    override fun release() {
        com.applovin.exoplayer2.d.h_2.a_2.a()
    }
}
