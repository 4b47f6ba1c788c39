// Stand-in for firebase-analytics-ktx's `Firebase.analytics`: the analytics stand-in, which logs nothing.
package com.google.firebase.analytics

import com.google.firebase.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(null)
