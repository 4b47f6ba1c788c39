// Stand-in for an SDK's holder of a running instance (R8 name), which TaskDispatcher kind 19 stops.
package holders

interface InstanceHolder {
    fun current(): Stoppable?

    interface Stoppable {
        fun stop()
    }
}
