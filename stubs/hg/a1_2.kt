// Stand-in for kotlin-reflect's TypeParameterDescriptor under its R8 name hg.a1_2, as net/zallario/BitmapScaler.kt
// checks a declaration against it.
package hg

interface a1_2
