// Stand-in for kotlin-reflect's BinaryVersion under its R8 name ch.a_2: b = major, c = minor.
package ch

open class a_2(vararg numbers: Int) {
    @JvmField val b: Int = numbers.getOrElse(0) { -1 }
    @JvmField val c: Int = numbers.getOrElse(1) { -1 }

    override fun toString(): String = b.toString() + "." + c
}
