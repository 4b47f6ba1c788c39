package app.equalizer.ui2

/** The timer screen's two leaving clicks (ClickListener3): the toolbar's back, and cancel while a timer may run. */
enum class ViewClickKind { Back, TimeEnd }
