// Stand-in for Firebase's Kotlin entry object (com.google.firebase:firebase-common-ktx): the receiver of the `Firebase.analytics` extension.
package com.google.firebase

object Firebase
