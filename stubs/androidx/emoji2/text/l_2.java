// Stand-in for EmojiCompat (androidx.emoji2, not served) under the R8 name emoji/EmojiTextWatcher.java
// calls. No font is ever loaded, so no instance is configured (j stays null) and the watcher leaves text alone.
package androidx.emoji2.text;

public final class l_2 {
    public static volatile l_2 j;

    /** EmojiCompat.get(): throws while nothing is configured. */
    public static l_2 a() {
        if (j == null) throw new IllegalStateException("EmojiCompat is not initialized.");
        return j;
    }

    /** The load state: never loaded. */
    public int b() {
        return 3;
    }

    /** Processes [start, end) of the text: nothing to replace without a font. */
    public CharSequence f(int start, int end, CharSequence text) {
        return text;
    }

    /** Registers an init callback: nothing will ever initialize. */
    public void g(Object callback) {
    }
}
