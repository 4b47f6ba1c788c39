/*
 * A dialog that shows the premium layout and closes on its close button; show opens a new instance
 * under TAG.
 */
package app.equalizer.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.base.BaseDialogFragment
import app.extension.setClickListener
import com.elmeza.volume.booter.equalizer.R

/**
 * The 8D sound offer: 8D is for premium users only, and nothing here unlocks it.
 */
class PremierBillingDialogFragment : BaseDialogFragment() {

    /**
     * attachToRoot is false because the dialog attaches the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_premium_billing, container, false)

    override fun initListeners() {
        // view is null before the view exists, and in that case no listener is set.
        view?.findViewById<View>(R.id.btnClose)?.setClickListener { dismiss() }
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            PremierBillingDialogFragment().show(fragmentManager, TAG)
        }
    }
}
