package app.equalizer.ui

import app.base.BaseDialogFragment

/** A dialog the editing sheet opens over itself with its THEME_ID argument. */
class ThemedDialog : BaseDialogFragment()
