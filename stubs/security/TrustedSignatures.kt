// Stand-in for the Dropbox app's trusted signing certificates; none is known here, so no package is trusted.
package security

object TrustedSignatures {
    @JvmField
    val SIGNATURES: Set<String> = emptySet()
}
