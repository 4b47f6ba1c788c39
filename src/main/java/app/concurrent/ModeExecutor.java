/*
 * Runs each task by mode: 0 on a new thread, 1 posted to the main-thread handler, and any other
 * value directly on the calling thread.
 */
package app.concurrent;

import java.util.concurrent.Executor;

import threading.MainThread;

public final class ModeExecutor implements Executor
{
  public final int mode;
  
  public ModeExecutor(int paramInt)
  {
    this.mode = paramInt;
  }
  
  @Override
  public final void execute(Runnable paramRunnable)
  {
    if (this.mode == 0)
    {
      new Thread(paramRunnable).start();
      return;
    }
    if (this.mode == 1)
    {
      MainThread.getHandler().post(paramRunnable);
      return;
    }
    if (this.mode == 2)
    {
      paramRunnable.run();
      return;
    }
    paramRunnable.run();
  }
}
