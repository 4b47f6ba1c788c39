/*
 * Reports setting a target fragment, naming target and request code.
 */
package fragment

import androidx.fragment.app.Fragment

class SetTargetFragmentViolation(fragment: Fragment, targetFragment: Fragment, requestCode: Int) :
    TargetFragmentViolation(
        1, fragment, "Attempting to set target fragment $targetFragment with request code $requestCode for fragment $fragment"
    )
