/*
 * One signature string with a flag marking it as release.
 */
package app.settings

data class KnownSignature(val signature: String, val release: Boolean)
