// Stand-in for the call a Mobile Ads plug-in channel hands its handler (ads/wrapper/AdapterWrapper.java's
// CallHandler kind); the handler reads nothing of it.
package channel;

public class ChannelCall {
}
