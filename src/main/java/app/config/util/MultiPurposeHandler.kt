/*
 * Groups unrelated callbacks in one class, with kind choosing how the shared interface methods
 * behave. onConfigLoaded fills the i_2 maps and notifies observers only for kind 25, and transform
 * copies raw GIF bytes out of a decoded animation. The companion builds a Dropbox credential from
 * the last auth result, and it resolves an intent to one package only if one of that package's
 * signatures is in TrustedSignatures.
 */
package app.config.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.dropbox.core.android.AuthActivity
import com.google.android.ads.mediationtestsuite.dataobjects.ConfigResponse
import com.google.android.ads.mediationtestsuite.utils.i_2
import com.google.android.gms.internal.ads.j3_2
import ads.AdsManager
import ads.BannerManager
import ads.InterstitialManager
import app.ads.BannerViewCreator
import app.ads2.InterstitialAd
import app.tags.ServiceTag
import credentials.DropboxCredential
import engine.LoadedResource
import gif.AnimatedGif
import gifdecoder.GifFrameDecoder
import libloader.LibraryMapper
import naming.NameProvider
import network.ResponseListener
import observers.ConfigObserver
import options.LoadOptions
import security.TrustedSignatures
import transcode.ResourceConverter

class MultiPurposeHandler(var kind: Int = 26) : ResourceConverter, NameProvider, com.bumptech.glide.manager.n_2, LibraryMapper, ResponseListener {

    // Kinds outside 9..23 fall back to 8.
    constructor(kind: Int, variant: Int) : this(if (kind in 9..23) kind else 8)

    /**
     * The unlocked read skips locking once an instance exists, and rereading inside the lock stops
     * two threads from each building one. The lock is this handler, not a shared object.
     */
    fun getInstance(activity: Context): AdsManager {
        return AdsManager.instance ?: synchronized(this) {
            AdsManager.instance ?: AdsManager(activity).also {
                AdsManager.instance = it
            }
        }
    }

    /**
     * Kinds 8, 9, 12 and 14 have their own tags, and every other kind, such as 25 or 26, gets
     * InterstitialManager.TAG.
     */
    override fun getKindName(): String = when (kind) {
        8 -> BannerViewCreator.TAG
        9 -> InterstitialAd.TAG
        12 -> ServiceTag.TAG
        14 -> BannerManager.TAG
        else -> InterstitialManager.TAG
    }

    fun toLibraryFileName(str: String): String {
        // A name already in lib*.so form is kept, while "foo" becomes "libfoo.so" through
        // System.mapLibraryName.
        return if (str.startsWith("lib") && str.endsWith(".so")) str else System.mapLibraryName(str)
    }

    override fun onConfigLoaded(defaultResponse: Any?) {
        when (this.kind) {
            25 -> {
                // The items are copied first. associateBy keeps the last entry for each k(), and
                // putAll replaces entries that an earlier item stored under the same key.
                val configurationItems = ArrayList((defaultResponse as ConfigResponse).a())
                for (it in configurationItems) {
                    i_2.a.put(it.d(), it)
                    i_2.b.putAll(it.g().associateBy { it.k() })
                }
                // Observers in i_2.c are told only after both maps are filled.
                val iterator: Iterator<*> = i_2.c.iterator()
                while (iterator.hasNext()) {
                    (iterator.next() as ConfigObserver).onDataLoaded()
                }
            }

            else -> defaultResponse as String
        }
    }

    override fun onFinished() {}

    // Copies the raw GIF bytes held by the frame decoder.
    override fun transform(toTransform: LoadedResource, options: LoadOptions): LoadedResource {
        val byteBuffer = ((toTransform.get() as AnimatedGif).state.frameLoader.decoder as GifFrameDecoder).rawData.asReadOnlyBuffer()
        val wrap: j3_2? = if (!byteBuffer.isReadOnly && byteBuffer.hasArray()) {
            j3_2(byteBuffer.array(), byteBuffer.arrayOffset(), byteBuffer.limit())
        } else null
        val bArray: ByteArray = if (wrap == null || wrap.b != 0 || wrap.c != wrap.a.size) {
            // A fresh view read from position 0 up to limit copies the whole buffer without moving
            // the decoder's own buffer position.
            val asReadOnlyBuffer = byteBuffer.asReadOnlyBuffer()
            ByteArray(asReadOnlyBuffer.limit()).apply {
                asReadOnlyBuffer.position(0)
                asReadOnlyBuffer.get(this)
            }
        } else {
            byteBuffer.array()
        }
        return ByteArrayResource(bArray)
    }



    companion object {
        @JvmStatic
        val dropboxCredential: DropboxCredential?
            get() {
                // With no stored auth result there is no credential.
                val intent = AuthActivity.result ?: return null
                val stringExtra: String? = intent.getStringExtra("ACCESS_TOKEN")
                val stringExtra2: String? = intent.getStringExtra("ACCESS_SECRET")
                val stringExtra3: String? = intent.getStringExtra("UID")
                // Token, secret and uid must all be present and non-empty, or the getter returns
                // null.
                if (stringExtra == null || "" == stringExtra || stringExtra2 == null || "" == stringExtra2 || stringExtra3 == null || "" == stringExtra3) {
                    return null
                }
                val stringExtra4: String? = intent.getStringExtra("CONSUMER_KEY")
                val stringExtra5: String? = intent.getStringExtra("REFRESH_TOKEN")
                // -1 stands for a missing expiry, so only values of 0 or more are passed on, and a
                // missing extra gives null.
                val expiresAt = intent.getLongExtra("EXPIRES_AT", -1L)
                return DropboxCredential(
                    if (expiresAt >= 0) expiresAt else null,
                    stringExtra2,
                    stringExtra5,
                    stringExtra4,
                    null
                )
            }

        @JvmStatic
        fun resolveTrustedPackage(context: Context, intent: Intent?): PackageInfo? {
            val packageManager = context.packageManager
            // Exactly one matching activity is required; none, or several that would need a
            // chooser, give null.
            if (1 != packageManager.queryIntentActivities(intent!!, 0).size) return null
            val resolveActivity = packageManager.resolveActivity(intent, 0) ?: return null
            val packageInfo = try {
                packageManager.getPackageInfo(
                    resolveActivity.activityInfo.packageName,
                    PackageManager.GET_SIGNATURES
                )
            } catch (e: PackageManager.NameNotFoundException) {
                return null
            }
            // Missing signatures give null, and the first signature whose toCharsString form is
            // listed returns the package.
            for (signature in packageInfo.signatures ?: return null) {
                if (TrustedSignatures.SIGNATURES.contains(signature.toCharsString())) {
                    return packageInfo
                }
            }
            return null
        }
    }
}
