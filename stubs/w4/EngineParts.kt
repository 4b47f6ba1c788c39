// Stand-ins for Glide's engine types under their R8 names, as net/zallario/BitmapScaler.kt's Glide kinds name them: a
// disk-cache writer (k_2) and the engine's job data a factory makes (d0_2, empty until a load fills it).
package w4

import java.io.File

interface k_2 {
    fun write(file: File): Boolean
}

class d0_2
