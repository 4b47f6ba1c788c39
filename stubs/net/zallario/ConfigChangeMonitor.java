// Stand-in for the Flurry Analytics SDK's configuration providers (R8 name; kind 0 and 1); they hold no config here.
package net.zallario;

public final class ConfigChangeMonitor extends Component {
    public final int kind;

    public ConfigChangeMonitor(int kind) {
        this.kind = kind;
    }
}
