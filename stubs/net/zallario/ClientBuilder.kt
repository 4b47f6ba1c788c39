// Stand-in for an SDK client's builder (not served): the component loader and config it is given.
package net.zallario

class ClientBuilder {
    @JvmField
    var loader: Any? = null

    @JvmField
    var config: Any? = null
}
