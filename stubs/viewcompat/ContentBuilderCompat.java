// Stand-in for androidx.core's ContentInfoCompat builder below API 31: the clip and its source.
package viewcompat;

import android.content.ClipData;

public final class ContentBuilderCompat {
    public final ClipData clip;
    public final int source;

    public ContentBuilderCompat(ClipData clip, int source) {
        this.clip = clip;
        this.source = source;
    }
}
