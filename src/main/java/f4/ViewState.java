/*
 * A single callback that receives the new integer progress value.
 */
package f4;

/**
 * Told by AnalogControllerView of its position on each touch event.
 */
public interface ViewState {
    void onProgressChanged(int progress);
}
