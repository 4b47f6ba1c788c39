// Stand-in for the Flurry Analytics SDK's process provider (R8 name): a provider that follows the app's state.
package net.zallario;

public final class ProcessMonitor extends Component {
    public final AppStateTracker appStateTracker;

    public ProcessMonitor(AppStateTracker appStateTracker) {
        this.appStateTracker = appStateTracker;
    }
}
