// Stand-in for Play services' GmsClient under the R8 name d9.e_2: i connects.
package d9

interface e_2 {
    fun i()
}
