/*
 * onStartTrackingTouch and onStopTrackingTouch frame a drag, and onProgressChanged carries each
 * value as a float.
 */
package slider;

/**
 * A slider's listener: the live value while it moves, and the start and end of a drag. The
 * Equalizer tab's bass and virtualizer arcs (ShaderSeekArc.setSliderChangeListener) call it.
 */
public interface SliderChangeListener {
    void onStartTrackingTouch();

    void onStopTrackingTouch();

    void onProgressChanged(float progress);
}
