// Stand-in for the Flurry Analytics SDK's event router (R8 name): a provider that follows the app's state.
package net.zallario;

public final class EventRouter extends Component {
    public final AppStateTracker appStateTracker;

    public EventRouter(AppStateTracker appStateTracker) {
        this.appStateTracker = appStateTracker;
    }
}
