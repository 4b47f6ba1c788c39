// Stand-in for Glide's pooled digest container (private in Glide's SafeKeyGenerator), as
// net/zallario/MultiHolder.kt takes it from its pool.
package digest

import java.security.MessageDigest

class DigestHolder(@JvmField val digest: MessageDigest)
