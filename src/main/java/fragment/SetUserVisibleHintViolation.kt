/*
 * Reports a call that sets a fragment's user visible hint.
 */
package fragment

import androidx.fragment.app.Fragment

class SetUserVisibleHintViolation(fragment: Fragment, isVisibleToUser: Boolean) :
    FragmentViolation(fragment, "Attempting to set user visible hint to $isVisibleToUser for fragment $fragment")
