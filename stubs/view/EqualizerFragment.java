// Stand-in for ContentInfoCompat.Compat (androidx.core, private there), under the name
// ads/wrapper/AdapterWrapper.java implements for its ContentInfo kind (5).
package view;

import android.content.ClipData;
import android.view.ContentInfo;

public interface EqualizerFragment {
    ContentInfo getContentInfo();

    ClipData getClip();

    int getFlags();

    int getSource();
}
