// Stand-in for androidx.core's Pair as R8 named it, compared with by app/core/MultiHolder.kt's kind 4.
package pairs

/**
 * Unlike androidx.core's Pair, this class has no equals or hashCode, so two pairs match only when
 * they are the same object.
 */
class ValuePair(@JvmField val first: Any?, @JvmField val second: Any?)
