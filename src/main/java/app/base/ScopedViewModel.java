package app.base;

import androidx.lifecycle.ViewModel;

import coroutine.CompletableJob;
import coroutine.CoroutineScopeRef;
import coroutine.IoDispatcher;

import jobs.JobFactory;

import kotlin.coroutines.CoroutineContext;

/**
 * Coroutines run on the IO dispatcher under one job, which onCleared cancels together with the
 * view model.
 */
public class ScopedViewModel extends ViewModel implements CoroutineScopeRef {
  public final CompletableJob scope = JobFactory.newJob();

  @Override
  public final void onCleared() {
    this.scope.cancel(null);
  }

  @Override
  public CoroutineContext getCoroutineContext() {
    return IoDispatcher.dispatcher.plus(this.scope);
  }
}
