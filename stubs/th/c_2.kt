// Stand-in for kotlin-reflect's built-ins package fragment under its R8 name th.c_2, as net/zallario/BitmapScaler.kt
// builds it from a parsed package proto.
package th

class c_2(@JvmField val fqName: fh.c_2, @JvmField val storageManager: vh.t_2, @JvmField val module: hg.c0_2,
          @JvmField val proto: ah.e0_2, @JvmField val metadataVersion: bh.a_2)
