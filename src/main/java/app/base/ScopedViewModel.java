/*
 * View model that is itself a coroutine scope. Its coroutines run on the IO dispatcher under one
 * shared job, and clearing the view model cancels that job together with all its children.
 */
package app.base;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.JobKt;

import kotlin.coroutines.CoroutineContext;

public class ScopedViewModel extends ViewModel implements CoroutineScope {
  public final CompletableJob scope = JobKt.Job(null);

  @Override
  public final void onCleared() {
    this.scope.cancel(null);
  }

  @Override
  public CoroutineContext getCoroutineContext() {
    // Each call builds a new context, but all of them share one job, so a single cancel reaches
    // every child.
    return Dispatchers.getIO().plus(this.scope);
  }
}
