// Stand-in for an AppCompat callback interface (R8 name) that app/concurrent/MultiTypeHolder.kt implements; it declares nothing the merge overrides.
package androidx.appcompat.widget

interface k1_2
