// Stand-in for Material's text-field end-icon delegate (package-private in material 1.2.1), whose alpha animator R8 merged into AnimatorUpdateDispatcher's last kind.
package effects

import android.view.View

class AlphaTarget(val targetView: View)
