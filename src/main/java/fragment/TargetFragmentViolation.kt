/*
 * Common base for violations that involve a target fragment.
 */
package fragment

import androidx.fragment.app.Fragment

abstract class TargetFragmentViolation(variant: Int, fragment: Fragment, message: String) : FragmentViolation(fragment, message)
