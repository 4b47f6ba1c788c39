/*
 * Tracks whether the process is in the foreground or background and tells listeners when that
 * changes. The constructor starts with both the previous and current states as UNKNOWN and
 * registers a Dispatcher with the controller. setForeground replaces the held StateChange only on
 * a real change and then calls notifyStateChanged, which passes listeners a copy. Each new
 * subscriber is posted a task that later hands it the StateChange held when it subscribed.
 */
package net.zallario;

import java.util.HashMap;
import java.util.Map;

public final class AppStateTracker extends Component {
    public StateChange state;

    public AppStateTracker(ViewCreatedLaunchBlock controller) {
        super();
        Dispatcher dispatcher = new Dispatcher(this, 8);
        ProcessState processState = ProcessState.UNKNOWN;
        this.state = new StateChange(processState, processState);
        controller.addCallback(dispatcher);
    }

    public static void setForeground(AppStateTracker appStateController, boolean z) {
        ProcessState start = z ? ProcessState.FOREGROUND : ProcessState.BACKGROUND;
        ProcessState end = appStateController.state.current;
        // Only a real change is reported. For example, if the current state is FOREGROUND,
        // setForeground(true) keeps the state and notifies nobody, while setForeground(false)
        // records FOREGROUND→BACKGROUND and notifies listeners.
        if (end != start) {
            appStateController.state = new StateChange(end, start);
            appStateController.notifyStateChanged();
        }
    }

    public final void notifyStateChanged() {
        String.valueOf(this.state.previous);
        String.valueOf(this.state.current);
        Map<String, String> params = new HashMap<>();
        params.put("previous_state", this.state.previous.name());
        params.put("current_state", this.state.current.name());
        StateChange stateChange = this.state;
        notifyListeners(new StateChange(stateChange.previous, stateChange.current));
    }

    @Override
    public final void subscribe(EventListener eventListener) {
        super.subscribe(eventListener);
        post(new SessionStartTask(this, eventListener, this.state, 3));
    }
}
