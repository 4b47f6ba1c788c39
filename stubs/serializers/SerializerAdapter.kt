// Stand-in for Flurry's versioned serializer (not served): writes the version, then the bytes of the
// codec's serializer for that version.
package serializers

import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import net.zallario.Serializer
import serial.SerializerConfig

class SerializerAdapter(private val config: SerializerConfig) : Serializer {
    override fun write(out: OutputStream, obj: Any?) {
        DataOutputStream(out).writeInt(config.version)
        config.codec.create(config.version).write(out, obj)
    }

    override fun read(input: InputStream): Any? {
        val version = DataInputStream(input).readInt()
        val serializer = config.codec.create(version) ?: throw IOException("No serializer for version $version of ${config.name}")
        return serializer.read(input)
    }
}
