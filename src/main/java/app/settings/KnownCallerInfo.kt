/*
 * Pairs a caller's name and package with its ordered signature set.
 */
package app.settings

data class KnownCallerInfo(
    val name: String,
    val packageName: String,
    val signatures: LinkedHashSet<KnownSignature>
)
