// Stand-ins for an unidentified SDK's command message as net/zallario/BitmapScaler.kt's mode-1 codec writes and reads
// it: the command (id, whether it runs on the target only, its environment and argument bytes) and the data streams
// the codec wraps the raw streams in (the second argument is the stream's kind).
package net.zallario

import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.InputStream
import java.io.OutputStream

class Command(@JvmField val id: Int, @JvmField val onlyTarget: Boolean, @JvmField val envs: ByteArray?, @JvmField val args: ByteArray?)

class CommandOutputStream(out: OutputStream, kind: Int) : DataOutputStream(out)

class CommandInputStream(input: InputStream, kind: Int) : DataInputStream(input)
