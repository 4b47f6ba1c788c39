// Stand-in for Glide's DiskCache under its R8 name z4.b_2: the file for a key, a write for a key, clearing.
package z4

import java.io.File

interface b_2 {
    fun getCacheFile(key: u4.i_2): File?
    fun onInit(key: u4.i_2, writer: w4.k_2)
    fun onReset()
}
