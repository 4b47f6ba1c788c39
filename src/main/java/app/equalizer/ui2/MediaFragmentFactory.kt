package app.equalizer.ui2

import androidx.core.os.bundleOf

/**
 * The fragment factories of MediaLoaderFactory's companion (that file, a Glide loader merge, is
 * left out of the build), as its callers name them.
 */
object MediaFragmentFactory {
    /** The premium screen (newTypeShowFragment); "REMOVE" is the overlay on the main screen. */
    @JvmStatic
    fun newTypeFragment(typeShow: String): TypeShowFragment {
        val fragment = TypeShowFragment()
        fragment.arguments = bundleOf("TYPE_SHOW" to typeShow)
        return fragment
    }

    /** The source screen's video list (newVideoPickerFragment). */
    @JvmStatic
    fun newAddFragment(isAdd: Boolean): VideoPickerFragment {
        val fragment = VideoPickerFragment()
        fragment.arguments = bundleOf("IS_ADD" to isAdd)
        return fragment
    }
}
