// Stand-in for an R8-merged comparator (ordering.EntryComparator); kind 8 orders custom attributes by key.
package ordering

class EntryComparator(val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?) =
        (a as crashreport.CustomAttribute).key.compareTo((b as crashreport.CustomAttribute).key)
}
