// Stand-in for AppCompat's EmojiCompat init callback (R8 name o3_2) that emoji/EmojiTextWatcher.java
// registers for its EditText; EmojiCompat (stubs/androidx/emoji2/text/l_2.java) never initializes.
package androidx.appcompat.widget;

import android.widget.EditText;

public final class o3_2 {
    public o3_2(EditText editText) {
    }
}
