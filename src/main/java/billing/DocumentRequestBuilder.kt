/*
 * Builds DocumentRequest objects from a product id and a product type; build() checks both fields,
 * then hands the builder itself to DocumentRequest.
 */
package billing

import android.text.TextUtils

class DocumentRequestBuilder {
    @JvmField
    var productId: String? = null
    @JvmField
    var productType: String? = null

    // Preset with the app key and the "db-" client identifier derived from it.
    constructor(variant: Int) {
        productId = "YOUR_APP_KEY"
        productType = "db-YOUR_APP_KEY"
    }

    constructor(source: Any?)

    fun getProductId(): String? {
        // A null or empty productId is replaced by productType and kept, so a null id with type
        // "x" returns "x".
        if (TextUtils.isEmpty(productId) && TextUtils.isEmpty(productId)) {
            productId = productType
        }
        return productId
    }

    fun build(): DocumentRequest {
        // The first_party check runs first, so that type fails even when an id is set.
        require(!("first_party" == productType)) { "Serialized doc id must be provided for first party products." }
        require(productId != null) { "Product id must be provided." }
        require(productType != null) { "Product type must be provided." }
        return DocumentRequest(this)
    }

    companion object {
        @JvmField
        var instance: DocumentRequestBuilder? = null

        @JvmStatic
        fun getInstance(): DocumentRequestBuilder? {
            // Created on the first call with the preset constructor and cached in the public
            // instance field.
            if (instance == null) {
                instance = DocumentRequestBuilder(0)
            }
            return instance
        }
    }
}
