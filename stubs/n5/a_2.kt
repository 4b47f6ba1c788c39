// Stand-in for Glide's executor uncaught-throwable strategy under its R8 name n5.a_2.
package n5

interface a_2 {
    fun logUncaught(r: Throwable)
}
