/*
 * Extension forms of e_2's static gradient helpers: each one passes the receiver TextView and its
 * colour ids straight through.
 */
package com.bumptech.glide

import android.widget.TextView

/** e_2's text-gradient helpers in the extension form GreenTintAnimation calls them. */
fun TextView.d() = e_2.d(this)

fun TextView.y(startColor: Int, endColor: Int) = e_2.y(this, startColor, endColor)
