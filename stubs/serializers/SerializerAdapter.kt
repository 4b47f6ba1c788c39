// Stand-in for Flurry's versioned serializer (not served): writes the version, then the codec's bytes.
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
        config.codec.write(out, obj)
    }

    override fun read(input: InputStream): Any? {
        if (DataInputStream(input).readInt() != config.version) throw IOException("Unexpected version of ${config.name}")
        return config.codec.read(input)
    }
}
