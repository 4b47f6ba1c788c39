// Stand-in for a Mobile Ads plug-in channel's call handler, as ads/wrapper/AdapterWrapper.java implements it.
package plugin;

import channel.ChannelCall;
import channel.ThemeDialog;

public interface CallHandler {
    void onCall(ChannelCall call, ThemeDialog result);
}
