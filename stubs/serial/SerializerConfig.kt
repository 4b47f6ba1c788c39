// Stand-in for Flurry's file serializer settings (com.flurry.android:analytics, not served): a name, a
// version and the codec that net/zallario/MultiHolder.kt hands to its serializer.
package serial

import net.zallario.Codec

class SerializerConfig(@JvmField val name: String, @JvmField val version: Int, @JvmField val codec: Codec, @JvmField val kind: Int)
