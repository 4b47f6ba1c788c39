// Stand-in for the Flurry Analytics SDK's session-info provider (R8 name), fed by the activity-lifecycle source.
package net.zallario;

public final class Bus extends Component {
    public final ViewCreatedLaunchBlock source;

    public Bus(ViewCreatedLaunchBlock source) {
        this.source = source;
    }
}
