// Stand-in for Material's side sheet behavior (Material 1.2.1 here has none), as TaskDispatcher
// kind 11 settles it: h its state, i its drag helper, y sets the state. Nothing in the app makes one.
package com.google.android.material.sidesheet

import android.view.View
import androidx.customview.widget.ViewDragHelper

abstract class SideSheetBehavior<V : View> {
    @JvmField var h = 0
    @JvmField var i: ViewDragHelper? = null

    abstract fun y(state: Int)
}
