/*
 * Runs a request for one sku and turns the response into state flow updates on MainViewModel2.
 */
package app.equalizer

import client.RequestClient
import requests.Failure
import requests.Success

suspend fun MainViewModel2.RequestCoroutine(caller: RequestClient, sku: String) {
    when (val response = caller.request(sku)) {
        is Failure -> {
            // A null exception message appears as the text "null".
            _uiState.emit(state.FileStateError("${response.exception.message}"))
            //error
        }

        is Success -> {
            val purchases = response.data
            try {
                // The response value goes to _errorState before success is set, so success
                // observers can read it.
                _errorState.emit(purchases.value)
                _uiState.emit(state.FileStateSuccess)
            } catch (ex: Exception) {
                _uiState.emit(state.FileStateError("${ex.message}"))
            }
        }
    }

}
