// Stand-in for the Flurry Analytics SDK's session-info type (com.flurry.android:analytics); holds nothing.
package net.zallario;

public class SessionInfo {
}
