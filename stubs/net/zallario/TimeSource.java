// Stand-in for Crashlytics' clock; no caller calls a member.
package net.zallario;

public interface TimeSource {
}
