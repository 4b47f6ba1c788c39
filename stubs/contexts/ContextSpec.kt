// Stand-in for Google datatransport's TransportContext and its builder (transport-runtime, R8
// names: y = backend name, z = priority, c = extras, r = build).
package contexts

import priority.PriorityCodes

class ContextSpec(val backendName: String?, val priority: PriorityCodes?, val extras: ByteArray?) {
    class Builder {
        private var backendName: String? = null
        private var priority: PriorityCodes? = null
        @JvmField var c: ByteArray? = null

        fun y(name: String?) = apply { backendName = name }
        fun z(value: PriorityCodes) = apply { priority = value }
        /**
         * Builds with a null name, where datatransport's build throws.
         */
        fun r() = ContextSpec(backendName, priority, c)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
