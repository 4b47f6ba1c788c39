package app.equalizer.ui2

import dialogs.SettingDialogs

/** The settings screen's picker dialogs, shown in its child fragment manager. */
val SettingFragment.dialogSettings: SettingDialogs
    get() = SettingDialogs(childFragmentManager, 0)
