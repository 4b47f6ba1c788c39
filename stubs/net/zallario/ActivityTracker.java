// Stand-in for the Flurry Analytics SDK's activity provider (R8 name): a provider that follows the app's state.
package net.zallario;

public final class ActivityTracker extends Component {
    public final AppStateTracker appStateTracker;

    public ActivityTracker(AppStateTracker appStateTracker) {
        this.appStateTracker = appStateTracker;
    }
}
