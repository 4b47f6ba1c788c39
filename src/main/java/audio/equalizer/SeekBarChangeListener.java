/*
 * Callback that receives the new integer level whenever a seek bar's progress changes.
 */
package audio.equalizer;

public interface SeekBarChangeListener {
    void onProgressChanged(final int level);
}
