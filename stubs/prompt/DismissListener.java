// Stand-in for the Mediation Test Suite's ad inspector prompt: its dismiss.
package prompt;

public interface DismissListener {
    void onDismiss();
}
