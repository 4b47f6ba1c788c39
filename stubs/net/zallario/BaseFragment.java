// Stand-in for the Mobile Ads SDK's HTTP stack under its R8 name; nothing is sent.
package net.zallario;

public class BaseFragment {
}
