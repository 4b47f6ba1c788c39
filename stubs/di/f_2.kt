// Stand-in for kotlin-reflect's SmartList under its R8 name di.f_2 (a = its size).
package di

class f_2<E> : java.util.ArrayList<E>() {
    val a: Int get() = size
}
