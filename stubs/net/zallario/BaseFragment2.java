// Stand-in for the Flurry Analytics SDK's session provider (R8 name; not the app's screen base of that name): it
// follows the process provider and the session-info bus.
package net.zallario;

public final class BaseFragment2 extends Component {
    public final ProcessMonitor processMonitor;
    public final Bus bus;

    public BaseFragment2(ProcessMonitor processMonitor, Bus bus) {
        this.processMonitor = processMonitor;
        this.bus = bus;
    }
}
