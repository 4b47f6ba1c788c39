// Stand-in for Material's carousel layout manager (Material 1.2.1 here has no carousel); G is its
// keyline refresh that TaskDispatcher kind 9 runs. Nothing in the app makes one.
package com.google.android.material.carousel

abstract class CarouselLayoutManager {
    abstract fun G()
}
