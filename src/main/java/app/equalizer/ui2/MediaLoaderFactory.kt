/*
 * A single mode-driven class acts as file opener, model loader factory, error handler and media
 * source setter. The mode field chooses which loader build returns and whether onError swallows
 * errors. File data is opened as a FileInputStream and closed as an InputStream. Both setSource
 * overloads expect an AssetFileDescriptor and pass its descriptor, start offset and length, so
 * only that region is read. The companion also lazily stores the settings SharedPreferences on
 * LanguageRepository and creates fragments with their argument bundles.
 */
package app.equalizer.ui2

import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetFileDescriptor
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import app.concurrent.TaskHolder
import app.fileloader.FileOpener
import app.mediadecoder.MediaHandler
import app.modelloader.ByteSource
import app.modelloader.EmptyLoader
import app.modelloader.ModelLoader
import app.modelloader.ModelLoaderAdapter
import app.modelloader.ModelLoaderFactory
import app.modelloader.ModelLoaderRegistry
import app.modelloader.MultiLoader
import app.modelloader.ThrowableHandler
import app.settings.LanguageRepository
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

class MediaLoaderFactory(var mode: Int) : FileOpener, ModelLoaderFactory, ThrowableHandler, MediaHandler {

    // Modes outside 1..17 fall back to 0; the second argument is not used.
    constructor(mode: Int, marker: Int) : this(if (mode in 1..17) mode else 0)

    /**
     * The no-argument form uses mode 29, which build sends to the default branch and for which
     * onError rethrows.
     */
    constructor() : this(29)

    override fun getDataClass(): Class<*> {
        return InputStream::class.java
    }

    @Throws(FileNotFoundException::class)
    override fun open(file: File): Any {
        return FileInputStream(file)
    }

    @Throws(IOException::class)
    override fun close(data: Any) {
        (data as InputStream).close()
    }

    override fun setSource(extractor: MediaExtractor, source: Any) {
        // A source of any other type fails this cast with ClassCastException.
        val assetDescriptor = source as android.content.res.AssetFileDescriptor
        extractor.setDataSource(assetDescriptor.fileDescriptor, assetDescriptor.startOffset, assetDescriptor.length)
    }

    /**
     * Modes 23 and 24 ignore the registry. Mode 26, mode 27 and every other mode dereference it
     * with !!, so a null registry throws NullPointerException in those cases. For example, mode 29
     * builds a MultiLoader over the ByteSource-to-InputStream loader with second argument 1.
     */
    override fun build(registry: ModelLoaderRegistry?): ModelLoader<*, *> {
        return when (mode) {
            23 -> ModelLoaderAdapter(TaskHolder(this, 12), 0)
            24 -> EmptyLoader(0)
            26 -> MultiLoader(
                registry!!.get(Uri::class.java, android.content.res.AssetFileDescriptor::class.java),
                0
            )
            27 -> MultiLoader(registry!!.get(Uri::class.java, InputStream::class.java), 0)
            else -> MultiLoader(registry!!.get(ByteSource::class.java, InputStream::class.java),
                1
            )
        }
    }

    override fun onError(e: Throwable) {
        when (mode) {
            // Only mode 21 ignores the error; every other mode wraps it in a RuntimeException and
            // throws.
            21 -> return
            else -> throw RuntimeException("Request threw uncaught throwable", e)
        }
    }

    override fun setSource(retriever: MediaMetadataRetriever, source: Any) {
        val assetDescriptor = source as AssetFileDescriptor
        retriever.setDataSource(
            assetDescriptor.getFileDescriptor(),
            assetDescriptor.getStartOffset(),
            assetDescriptor.getLength()
        )
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context): LanguageRepository {
            // Double-checked: the outer test skips locking once preferences is set, and the inner
            // test stops two racing threads from both assigning it.
            if (LanguageRepository.preferences == null) {
                synchronized(LanguageRepository::class.java) {
                    if (LanguageRepository.preferences == null) {
                        val sharedPreferences: SharedPreferences =
                            context.getSharedPreferences("Setting Shared Preferences", 0)
                        LanguageRepository.preferences = sharedPreferences
                    }
                }
            }
            return LanguageRepository.instance
        }

        @JvmStatic
        fun newTypeFragment(typeShow: String): TypeShowFragment {
            val fragment = TypeShowFragment()
            // The arguments are set before the fragment is returned, so they are in place before
            // any caller attaches it.
            fragment.arguments = com.bumptech.glide.c_2.d(Pair("TYPE_SHOW", typeShow))
            return fragment
        }

        @JvmStatic
        fun newAddFragment(isAdd: Boolean): VideoPickerFragment {
            val fragment = VideoPickerFragment()
            fragment.arguments = com.bumptech.glide.c_2.d(Pair("IS_ADD", isAdd))
            return fragment
        }
    }

}
