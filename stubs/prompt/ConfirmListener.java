// Stand-in for the Mediation Test Suite's ad inspector prompt: its confirm button.
package prompt;

public interface ConfirmListener {
    void openAdInspector();
}
