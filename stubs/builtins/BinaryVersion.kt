// Stand-in for kotlin-reflect's BinaryVersion (metadata version numbers) as NativeLibraryLoader reads it.
package builtins

class BinaryVersion(vararg numbers: Int) {
    @JvmField val numbers: IntArray = numbers
}
