// Stand-in for kotlin-reflect's flexible-type helper under its R8 name of.p_2: p = a flexible type's lower bound,
// any other type itself.
package of

object p_2 {
    @JvmStatic fun p(type: wh.o1_2): wh.o1_2 = if (type is wh.t_2) type.b else type
}
