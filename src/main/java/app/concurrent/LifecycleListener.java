/*
 * Declares start, stop and destroy callbacks that implementers must handle.
 */
package app.concurrent;

public interface LifecycleListener
{
  public abstract void onDestroy();
  
  public abstract void onStart();
  
  public abstract void onStop();
}
