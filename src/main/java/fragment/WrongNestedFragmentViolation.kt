/*
 * Reports a fragment nested into a parent's view without the parent's childFragmentManager.
 */
package fragment

import androidx.fragment.app.Fragment

/**
 * The message names the fragment, the expected parent and the container ID.
 */
class WrongNestedFragmentViolation(fragment: Fragment, expectedParentFragment: Fragment, containerId: Int) :
    FragmentViolation(
        fragment, "Attempting to nest fragment " + fragment + " within the view of parent fragment " + expectedParentFragment
                + " via container with ID " + containerId + " without using parent's childFragmentManager"
    )
