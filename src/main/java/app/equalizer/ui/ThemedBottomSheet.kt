package app.equalizer.ui

import sheet.BaseSheetFragment

/** A bottom sheet the editing sheet opens over itself with its THEME_ID argument. */
class ThemedBottomSheet : BaseSheetFragment()
