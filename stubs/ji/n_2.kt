// Stands in for an R8-renamed callback type whose j(value) is run.
package ji

interface n_2 {
    fun j(value: Any?): Any?
}
