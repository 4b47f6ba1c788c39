package client

import requests.Failure
import requests.RequestResult

/**
 * Stand-in for the billing client's purchase query (RequestCoroutine): there is no store here, so
 * every query answers unpaid, as a Failure.
 */
class RequestClient {
    suspend fun request(sku: String): RequestResult = Failure(IllegalStateException("billing unavailable: $sku"))
}
