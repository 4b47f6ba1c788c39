// Stand-in for an unidentified SDK's indexed factory as net/zallario/BitmapScaler.kt implements it: newInstanceFor
// gives the factory for an index; IndexedInstanceFactory is the one that keeps its index.
package net.zallario

interface InstanceFactory {
    fun newInstanceFor(i: Int): InstanceFactory
}

class IndexedInstanceFactory(@JvmField val index: Int) : InstanceFactory {
    override fun newInstanceFor(i: Int): InstanceFactory = IndexedInstanceFactory(i)
}
