package dialogs

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.base.BaseDialogFragment

/**
 * The settings screen's picker dialogs: the language and vibrate lists are one dialog,
 * app.equalizer.ui.EqualizerFragment, told which by its TITLE argument ("LANGUAGE" or "VIBRATE").
 * It is named by class name, as it is not in the build yet.
 */
class SettingDialogs(val fragmentManager: FragmentManager, val themeId: Int)

/** The picker for title: the one already shown if there is one, else a new one. */
fun SettingDialogs.getDialog(title: String): BaseDialogFragment =
    (fragmentManager.findFragmentByTag("DIALOG") as? BaseDialogFragment)
        ?: (fragmentManager.fragmentFactory.instantiate(
            BaseDialogFragment::class.java.classLoader!!, "app.equalizer.ui.EqualizerFragment"
        ) as BaseDialogFragment).apply { arguments = bundleOf("TITLE" to title, "THEME_ID" to themeId) }
