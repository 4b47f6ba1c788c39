package app.base

import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout

/** Dark status bar icons over a light screen (BaseActivity.setLightStatusBar on this window). */
fun Window.setLightStatusBar(view: ConstraintLayout) = BaseActivity.setLightStatusBar(this, view)
