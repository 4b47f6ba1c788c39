/*
 * uri stays null until a callback assigns it.
 */
package refs;

import android.net.Uri;

/** A mutable reference to a Uri, filled in by a callback (Kotlin's captured var). */
public final class UriHolder {
    public Uri uri;
}
