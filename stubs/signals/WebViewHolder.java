// Stand-in for the Mobile Ads SDK's SDKCore webview, which ads/wrapper/AdapterWrapper.java receives.
package signals;

public class WebViewHolder {
}
