// Stand-in for Google Play Billing's product of a product-details query (QueryProductDetailsParams.Product,
// built from its Builder, here billing.DocumentRequestBuilder); the library is not served.
package billing

class DocumentRequest(builder: DocumentRequestBuilder) {
    val productId: String? = builder.productId
    val productType: String? = builder.productType
}
