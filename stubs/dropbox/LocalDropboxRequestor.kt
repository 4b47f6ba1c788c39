// Stands in for Dropbox's servers (api.dropboxapi.com and content.dropboxapi.com), which can't be
// reached here: an HttpRequestor, plugged in through DbxRequestConfig, that answers the two files
// routes the app calls (2/files/list_folder and 2/files/download) from a folder of this machine.
package dropbox

import com.dropbox.core.http.HttpRequestor
import org.json.JSONArray
import org.json.JSONObject
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class LocalDropboxRequestor(private val root: File) : HttpRequestor() {

    override fun doGet(url: String, headers: Iterable<Header>): Response = answer(url, headers, ByteArray(0))

    override fun startPost(url: String, headers: Iterable<Header>): Uploader = LocalUploader(url, headers)

    override fun startPut(url: String, headers: Iterable<Header>): Uploader = LocalUploader(url, headers)

    private inner class LocalUploader(val url: String, val headers: Iterable<Header>) : Uploader() {
        private val body = ByteArrayOutputStream()
        override fun getBody(): OutputStream = body
        override fun close() {}
        override fun abort() {}
        override fun finish(): Response = answer(url, headers, body.toByteArray())
    }

    private fun answer(url: String, headers: Iterable<Header>, body: ByteArray): Response {
        val route = url.substringAfter("/2/")
        return when (route) {
            "files/list_folder" -> listFolder(JSONObject(String(body, Charsets.UTF_8)).optString("path"))
            "files/download" -> {
                val arg = headers.firstOrNull { it.key.equals("Dropbox-API-Arg", true) }?.value ?: "{}"
                download(JSONObject(arg).optString("path"))
            }
            else -> json(400, JSONObject().put("error_summary", "unsupported route $route"), emptyMap())
        }
    }

    /** Dropbox paths are case-insensitive (the app opens folders by their lower-case path). */
    private fun resolve(path: String): File? {
        var file = root
        for (segment in path.split('/').filter { it.isNotEmpty() }) {
            if (segment == "." || segment == "..") return null
            // A path given as an id ("id:...") is looked up here as a plain name, while Dropbox
            // resolves an id to its file or folder.
            file = file.listFiles()?.firstOrNull { it.name.equals(segment, ignoreCase = true) } ?: return null
        }
        return file
    }

    private fun listFolder(path: String): Response {
        val folder = resolve(path)
        // A path naming a file gets path/not_found here, where Dropbox answers path/not_folder.
        if (folder == null || !folder.isDirectory) return notFound()
        val entries = JSONArray()
        folder.listFiles()?.sortedBy { it.name }?.forEach { entries.put(metadata(it)) }
        // Each listing comes whole in one page. Dropbox may split a large folder over
        // list_folder/continue calls, but that route gets a 400 here.
        return json(200, JSONObject().put("entries", entries).put("cursor", "local").put("has_more", false), emptyMap())
    }

    private fun download(path: String): Response {
        val file = resolve(path)
        // A folder path gets path/not_found here, where Dropbox answers path/not_file.
        if (file == null || !file.isFile) return notFound()
        val headers = mapOf("Dropbox-API-Result" to listOf(metadata(file).toString()))
        return Response(200, FileInputStream(file), headers)
    }

    private fun metadata(file: File): JSONObject {
        val display = "/" + file.relativeTo(root).invariantSeparatorsPath
        val item = JSONObject()
            .put(".tag", if (file.isDirectory) "folder" else "file")
            .put("name", file.name)
            .put("id", "id:" + display.hashCode().toUInt().toString(16))
            .put("path_lower", display.lowercase(Locale.ROOT))
            .put("path_display", display)
        if (file.isFile) {
            val modified = TIME.format(Date(file.lastModified()))
            item.put("client_modified", modified)
                .put("server_modified", modified)
                .put("rev", "%016x".format(file.lastModified()))
                .put("size", file.length())
        }
        return item
    }

    private fun notFound(): Response = json(
        409,
        JSONObject().put("error_summary", "path/not_found/")
            .put("error", JSONObject().put(".tag", "path").put("path", JSONObject().put(".tag", "not_found"))),
        emptyMap()
    )

    private fun json(status: Int, body: JSONObject, headers: Map<String, List<String>>): Response {
        val stream: InputStream = ByteArrayInputStream(body.toString().toByteArray(Charsets.UTF_8))
        return Response(status, stream, headers + ("Content-Type" to listOf("application/json")))
    }

    private companion object {
        val TIME = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
    }
}
