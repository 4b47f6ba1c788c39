/*
 * Declares a single callback through which the chosen product id reaches the implementer.
 */
package app.callback

/** A screen that offers the premium products: told which product the user picked. */
interface AdCallback {
    fun onProductSelected(productId: String)
}
