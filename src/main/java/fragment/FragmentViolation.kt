/*
 * Base exception for fragment misuse that carries the offending fragment.
 */
package fragment

import androidx.fragment.app.Fragment

abstract class FragmentViolation(val fragment: Fragment, message: String) : RuntimeException(message)
