// Stand-in for the in-app review request's success listener (OnSuccessListener<ReviewInfo> under
// R8 names) that com.applovin.exoplayer2.a.h_2 implements.
package review

import androidx.emoji2.text.t_2

fun interface SuccessCallback {
    fun onSuccess(it: t_2)
}
