/*
 * MediaPlayer listener that turns on looping once a player is prepared, so playback restarts when
 * it reaches the end.
 */
package app.equalizer.ui2;

import android.media.MediaPlayer;

public final class LoopingPreparedListener implements MediaPlayer.OnPreparedListener {
    /**
     * Selects a branch, but every branch, the default included, makes the same setLooping(true)
     * call, so the player behaves the same for any value.
     */
    public final int index;

    public LoopingPreparedListener(int index) {
        this.index = index;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (this.index) {
            case 0:
                {
                    int marker = AudioPreviewFragment.classInitMarker;
                    mediaPlayer.setLooping(true);
                    return;
                }
            case 1:
                {
                    int marker = AudioLoopFragment.classInitMarker;
                    mediaPlayer.setLooping(true);
                    return;
                }
            default:
                {
                    int marker = RemoveFragment.classInitMarker;
                    mediaPlayer.setLooping(true);
                    return;
                }
        }
    }
}
