// Stand-in for androidx.core's ContentInfoCompat builder on API 31+: the platform's ContentInfo builder.
package viewcompat;

import android.content.ClipData;
import android.view.ContentInfo;

public final class ContentBuilderApi31 {
    public final ContentInfo.Builder builder;

    public ContentBuilderApi31(ClipData clip, int source) {
        this.builder = new ContentInfo.Builder(clip, source);
    }
}
