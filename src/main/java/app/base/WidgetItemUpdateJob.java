/*
 * Coroutine body that passes an item's id and a widget id to the repository's updateWidgetLayout
 * and then returns Unit. create copies the provider, item and widget id into a fresh instance
 * bound to the new continuation, and invoke runs it at once.
 */
package app.base;

import com.elmeza.volume.booter.equalizer.data.model.entity.WidgetItem;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class WidgetItemUpdateJob extends SuspendLambda implements Function2<Object, Object, Object> {
  public final int widgetId;
  public final WidgetItem item;
  public final BaseWidgetProvider widgetProvider;

  public WidgetItemUpdateJob(
          BaseWidgetProvider baseWidgetProvider, WidgetItem widgetItem, int widgetId, Continuation continuation) {
    super(2, continuation);
    this.widgetProvider = baseWidgetProvider;
    this.item = widgetItem;
    this.widgetId = widgetId;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new WidgetItemUpdateJob(
        this.widgetProvider,
        this.item,
            this.widgetId,
        continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((WidgetItemUpdateJob) create(
            (CoroutineScope) obj,
            (Continuation) obj2))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // A failed resume result is rethrown here before the repository is touched.
    ResultKt.throwOnFailure(obj);
    // Runs synchronously on the dispatcher the caller chose, and any repository exception
    // propagates out of invokeSuspend.
    this.widgetProvider
        .getRepository()
        .updateWidgetLayout(this.item.getId(), this.widgetId);

    return Unit.INSTANCE;
  }
}
