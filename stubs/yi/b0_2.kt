// Stand-in for a kotlin-reflect interface under the R8 name yi.b0_2 that net/zallario/BitmapScaler.kt implements; it
// calls no member of it.
package yi

interface b0_2
