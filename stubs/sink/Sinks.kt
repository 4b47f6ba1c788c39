// okio's Sink and Timeout under the names app/diskcache/DiskCacheEditor.kt uses, and stand-ins for okio's
// blackhole and OutputStream sinks, whose classes okio keeps internal (same behaviour through okio's API).
package sink

import java.io.OutputStream
import okio.Buffer
import okio.sink

typealias Sink = okio.Sink
typealias Timeout = okio.Timeout

class BlackholeSink : Sink by okio.blackholeSink()

class OutputStreamSink(out: OutputStream, private val timeout: Timeout) : Sink by out.sink() {
    override fun timeout(): Timeout = timeout
}
