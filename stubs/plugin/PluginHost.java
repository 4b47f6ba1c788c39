// Stand-in for a Mobile Ads plug-in host: the state whose constants answer a channel call.
package plugin;

import state.PluginState;

public class PluginHost {
    public PluginState state;
}
