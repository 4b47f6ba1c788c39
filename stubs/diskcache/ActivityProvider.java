// Stands in for the disk LRU cache's Util (package-private in com.jakewharton:disklrucache and in
// Glide's copy): the US-ASCII charset its journal line reader accepts.
package diskcache;

import java.nio.charset.Charset;

final class ActivityProvider {
    static final Charset CHARSET = Charset.forName("US-ASCII");
}
