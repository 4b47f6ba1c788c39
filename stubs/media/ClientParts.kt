// Stand-ins for the values app/wrapper/MultiWrapper reads: a client with its dispatcher (ClientBundle) and a
// component state with its enabled flag and level (EqualizerFragment, an R8 name; not the app's screen).
package media

class ClientBundle(@JvmField val client: Any?, @JvmField val dispatcher: Any?)

class EqualizerFragment(@JvmField val enabled: Boolean, @JvmField val level: Int)
