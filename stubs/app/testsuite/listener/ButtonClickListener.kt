// Stand-in for the Google Mediation Test Suite's register-test-device buttons (kind 0 register,
// 1 dismiss; not served): a click does nothing.
package app.testsuite.listener

import android.view.View
import app.adapter.ButtonViewHolder

class ButtonClickListener(val holder: ButtonViewHolder, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
    }
}
