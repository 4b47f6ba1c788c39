// Stand-in for the Flurry Analytics SDK's lifecycle event type (R8 name); carries nothing.
package net.zallario;

public class LifecycleEvent {
}
