/*
 * Holds a fragment strict-mode policy: a set of flags plus a map of recorded violations.
 */
package fragment

import util.CheckedChangeListener
import util.WidgetSpanSizeLookup

import java.util.LinkedHashMap

class FragmentStrictPolicy(flags: CheckedChangeListener, allowedViolations: Map<*, *>) {
    val flags: Set<*> = flags
    /**
     * Starts empty for every policy, DEFAULT included.
     */
    val violations: LinkedHashMap<Any?, Any?> = LinkedHashMap()

    companion object {
        val DEFAULT: FragmentStrictPolicy = FragmentStrictPolicy(CheckedChangeListener.INSTANCE, WidgetSpanSizeLookup.defaultMap())
    }
}
