// Stand-in for AppCompat's text view helper (package-private there) that app/concurrent/MultiTypeHolder.kt's kind 6 holds.
package text

import android.widget.TextView

class TextViewHelper(val view: TextView)
