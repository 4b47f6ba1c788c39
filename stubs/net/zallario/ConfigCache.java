// Stand-in for the Flurry Analytics SDK's config event (R8 name) that ConfigLoader hands a new listener; carries nothing.
package net.zallario;

public final class ConfigCache extends LifecycleEvent {
}
