// Stand-in for a network response listener (network.ResponseListener) that MultiPurposeHandler implements.
package network

interface ResponseListener {
    fun onConfigLoaded(defaultResponse: Any?)
    fun onFinished()
}
