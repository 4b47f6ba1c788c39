/*
 * A callable run when an interstitial finishes; invoking it pops the back stack of the fragment
 * manager that hosts fragment.
 */
package actions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Runs after the "inter_back" interstitial: kind 2 takes [fragment] off the back stack. */
class DeferredAction(val activity: FragmentActivity, val kind: Int, val fragment: Fragment) : () -> Unit {
    override fun invoke() {
        fragment.parentFragmentManager.popBackStack()
    }
}
