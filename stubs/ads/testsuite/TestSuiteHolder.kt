// Stand-in for the Google Mediation Test Suite's R8-merged holder (not served); ButtonViewHolder
// only keeps it as the owner of the register-test-device row. Kind 20 is Flurry's codec of a sender
// block index (net/zallario/SessionStartTask.java reads it): a count, then each block's name.
package ads.testsuite

import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.InputStream
import java.io.OutputStream
import net.zallario.Codec
import net.zallario.IndexEntry
import net.zallario.StreamCodec

class TestSuiteHolder() : Codec {
    /** The list that made the register-test-device row, and the R8 kind (21). */
    constructor(owner: Any?, kind: Int) : this()

    /** The consent source of the measurement kinds of app/database/BackgroundJob (27). */
    constructor(kind: Int) : this()
    override fun create(version: Int): StreamCodec = object : StreamCodec {
        override fun write(out: OutputStream, obj: Any?) {
            val data = DataOutputStream(out)
            val entries = obj as List<*>
            data.writeInt(entries.size)
            for (entry in entries) data.writeUTF((entry as IndexEntry).name)
            data.flush()
        }

        override fun read(input: InputStream): Any? {
            val data = DataInputStream(input)
            return List(data.readInt()) { IndexEntry(data.readUTF()) }
        }
    }
}
