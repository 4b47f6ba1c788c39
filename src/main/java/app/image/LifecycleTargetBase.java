/*
 * Gives image targets an empty onDestroy, leaving start and stop to subclasses.
 */
package app.image;

public abstract class LifecycleTargetBase implements Target {

  public final void onDestroy() {}
}
