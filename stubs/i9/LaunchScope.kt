// Stand-in for lifecycle-ktx's lifecycleScope under its R8 name.
package i9

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

fun LifecycleOwner.launchScope() = lifecycleScope
