// Stand-in for Mintegral's reward info (not served): the name and amount app/core/MultiHolder.kt's reward kind reads.
package com.mbridge.msdk.out

class RewardInfo(@JvmField val rewardName: String?, @JvmField val rewardAmount: String?)
