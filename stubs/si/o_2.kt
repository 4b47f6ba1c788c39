// Stand-in for an interface under the R8 name si.o_2 that net/zallario/BitmapScaler.kt implements; it calls no member
// of it.
package si

interface o_2
