// Stand-in for kotlin-reflect's VersionRequirementTable as NativeLibraryLoader builds it.
package requirements

class VersionRequirements(@JvmField val kind: Int) {
    companion object {
        @JvmField val EMPTY = VersionRequirements(0)
    }
}
