// Stand-in for lifecycle-ktx's lifecycleScope under the R8 name i9.a_2.T.
package i9

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

object a_2 {
    @JvmStatic
    fun T(owner: LifecycleOwner) = owner.lifecycleScope
}
