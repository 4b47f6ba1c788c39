/*
 * Has one method, so a lambda can implement it.
 */
package listener;

import android.view.View;

/**
 * Told by SoundSeekBarView of its dial position (0 to 24) on each touch event.
 */
public interface ProgressListener {
    void onProgressChanged(View view, int progress);
}
