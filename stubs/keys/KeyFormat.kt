// Stand-in for Play Asset Delivery's bundle-key helper (not served): "status" of pack "p" is "status:p".
package keys

object KeyFormat {
    @JvmStatic
    fun key(name: String, packName: String?): String = "$name:$packName"
}
