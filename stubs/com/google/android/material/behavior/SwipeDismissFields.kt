// Material's package-private SwipeDismissBehavior fields under the R8 names app/concurrent/MultiTypeHolder.kt
// sets (f: alpha start distance, g: alpha end distance, d: swipe direction).
package com.google.android.material.behavior

var SwipeDismissBehavior<*>.f: Float
    get() = alphaStartSwipeDistance
    set(value) { alphaStartSwipeDistance = value }

var SwipeDismissBehavior<*>.g: Float
    get() = alphaEndSwipeDistance
    set(value) { alphaEndSwipeDistance = value }

var SwipeDismissBehavior<*>.d: Int
    get() = swipeDirection
    set(value) { swipeDirection = value }
