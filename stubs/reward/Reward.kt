// Stand-in for AdMob's RewardItem shape (amount and type) as app/core/MultiHolder.kt's Mintegral kind implements it.
package reward

interface Reward {
    fun getAmount(): Int

    fun getType(): String?
}
