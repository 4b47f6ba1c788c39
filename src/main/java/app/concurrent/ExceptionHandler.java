/*
 * Handles uncaught exceptions in one of two ways chosen by mode. With a nonzero mode, which both
 * constructors set, the delegate is a MultiHolder: every handler kept as a key of its target map
 * is called, then the handler in its payload. With mode 0 the delegate is a single handler, and a
 * resource-not-found error about a drawable reaches it with a hint about vector resources appended
 * to the message.
 */
package app.concurrent;

import android.content.res.Resources;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import net.zallario.MultiHolder;

public final class ExceptionHandler implements Thread.UncaughtExceptionHandler
{
  public int mode;
  public final Object delegate;
  
  public ExceptionHandler(Object paramObject)
  {
    this.mode = 1;
    this.delegate = paramObject;
  }
  
  public ExceptionHandler(MultiHolder paramMultiHolder)
  {
    this((Object)paramMultiHolder);
    this.mode = 1;
  }
  
  @Override
  public final void uncaughtException(Thread paramThread, Throwable paramThrowable)
  {
    if (this.mode != 0)
    {
      // Forward to every registered handler, then to the original handler
      MultiHolder localMultiHolder = (MultiHolder)this.delegate;
      Set localSet;
      // The key set is fetched while holding the map's monitor, and iteration runs after that lock
      // is released.
      synchronized ((Map)localMultiHolder.target)
      {
        localSet = ((Map)localMultiHolder.target).keySet();
      }
      Iterator localIterator = localSet.iterator();
      Thread.UncaughtExceptionHandler localUncaughtExceptionHandler;
      while (localIterator.hasNext())
      {
        localUncaughtExceptionHandler = (Thread.UncaughtExceptionHandler)localIterator.next();
        // Each handler runs in its own try, so a throwing handler does not stop the others or the
        // payload handler from running.
        try
        {
          localUncaughtExceptionHandler.uncaughtException(paramThread, paramThrowable);
        }
        catch (Throwable localThrowable) {}
      }
      localUncaughtExceptionHandler = (Thread.UncaughtExceptionHandler)((MultiHolder)this.delegate).payload;
      if (localUncaughtExceptionHandler != null) {
        try
        {
          localUncaughtExceptionHandler.uncaughtException(paramThread, paramThrowable);
        }
        catch (Throwable localThrowable1) {}
      }
      return;
    }
    String str;
    int i;
    // Matches only a non-null message containing "drawable" or "Drawable"; a NotFoundException
    // without a message is passed on unchanged.
    if (((paramThrowable instanceof Resources.NotFoundException)) && ((str = paramThrowable.getMessage()) != null) && ((str.contains("drawable")) || (str.contains("Drawable")))) {
      i = 1;
    } else {
      i = 0;
    }
    Thread.UncaughtExceptionHandler localUncaughtExceptionHandler1 = (Thread.UncaughtExceptionHandler)this.delegate;
    if (i != 0)
    {
      Resources.NotFoundException localNotFoundException = new Resources.NotFoundException(paramThrowable.getMessage() + ". If the resource you are trying to use is a vector resource, you may be referencing it in an unsupported way. See AppCompatDelegate.setCompatVectorFromResourcesEnabled() for more info.");
      // The new exception keeps the original cause and stack trace, so only its message differs.
      localNotFoundException.initCause(paramThrowable.getCause());
      localNotFoundException.setStackTrace(paramThrowable.getStackTrace());
      localUncaughtExceptionHandler1.uncaughtException(paramThread, localNotFoundException);
      return;
    }
    localUncaughtExceptionHandler1.uncaughtException(paramThread, paramThrowable);
  }
}
