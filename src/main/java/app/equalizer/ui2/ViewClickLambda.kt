/*
 * Handles clicks on a RemoveFragment view; the mode given at construction chooses the action. Mode
 * 0 removes the fragment itself or opens the preview. Any other mode starts BuyAppCoroutine on the
 * IO dispatcher in the fragment's lifecycle scope and logs a buy_app event, each step only while
 * an activity is attached.
 */
package app.equalizer.ui2

import android.view.View
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class ViewClickLambda(val owner: RemoveFragment, val mode: Int) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(v: View) {
        val fragment = owner
        when (this.mode) {
            0 -> {
                // Shown as an overlay: remove itself, otherwise hand over to the preview screen
                if (fragment.arguments?.getString("TYPE_SHOW").equals("REMOVE", false)) {
                    val TRANSACTION_REPLACE = fragment.requireActivity().supportFragmentManager.beginTransaction()
                    TRANSACTION_REPLACE.remove(fragment)
                    // commitAllowingStateLoss lets the removal go ahead even after the activity
                    // has saved its state.
                    TRANSACTION_REPLACE.commitAllowingStateLoss()
                } else {
                    // Also reached when the arguments or TYPE_SHOW are absent, since the null-safe
                    // equals counts null as unequal.
                    fragment.previewActivity?.openPreview("PREVIEW_IN_APP")
                }
            }
            else -> {
                val activity = fragment.getActivity()
                if (activity != null) {
                    fragment.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO, block = BuyAppCoroutine(activity, fragment, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                }
                val eventActivity = fragment.getActivity()
                if (eventActivity != null) {
                    val hashMap = hashMapOf<String, Any>("button" to "buy_app")
                    com.google.android.gms.internal.play_billing.l0_2.j(eventActivity, "buy_app", hashMap)
                }
            }
        }
    }

}
