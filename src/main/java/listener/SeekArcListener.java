/*
 * Groups the arc's touch start, its changing progress and the apply step under one listener.
 */
package listener;

/**
 * A ShaderSeekArc's listener as the volume screen's SeekArcCallback implements it: applyProgress
 * applies the arc's current progress.
 */
public interface SeekArcListener {
    void applyProgress();

    void onProgressChanged(float progress);

    void onStartTracking();
}
