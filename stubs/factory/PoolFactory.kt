// Stand-in for Glide's digest-holder factory (SafeKeyGenerator's FactoryPools.Factory): SHA-256 holders.
package factory

import digest.DigestHolder
import java.security.MessageDigest

class PoolFactory(@JvmField val owner: Any?, @JvmField val kind: Int) {
    fun create(): Any = DigestHolder(MessageDigest.getInstance("SHA-256"))
}
