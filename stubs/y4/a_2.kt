// Stand-in for Glide's pool factory under its R8 name y4.a_2 (createData = a new pooled object).
package y4

interface a_2 {
    fun createData(): Any
}
