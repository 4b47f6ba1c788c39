/*
 * Coroutine body that refreshes every stored widget. It reads all widgets from the provider's
 * repository, collects their ids into an int array and calls the provider's onUpdate with the
 * AppWidgetManager for the stored context. create copies the provider and context into a fresh
 * instance bound to the new continuation, and invoke runs that instance at once with Unit. The
 * body has no suspension point, so it finishes in one call on whatever dispatcher launched it.
 */
package app.base;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import com.elmeza.volume.booter.equalizer.data.model.entity.WidgetItem;
import kotlin.ResultKt;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RefreshAllWidgetsJobOne extends SuspendLambda implements Function2<Object, Object, Object> {
  public final Context context;
  public final BaseWidgetProvider widgetProvider;

  public RefreshAllWidgetsJobOne(
          BaseWidgetProvider baseWidgetProvider, Context context, Continuation continuation) {
    // Arity 2 matches the scope-and-continuation pair that invoke receives.
    super(2, continuation);
    this.widgetProvider = baseWidgetProvider;
    this.context = context;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new RefreshAllWidgetsJobOne(
        this.widgetProvider,
        this.context,
        continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((RefreshAllWidgetsJobOne) create(
            (CoroutineScope) obj,
            (Continuation) obj2))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // Rethrows if the coroutine was resumed with a failure result, before any repository work.
    ResultKt.throwOnFailure(obj);
    // The cast requires the repository to return an ArrayList; any other list type throws
    // ClassCastException.
    final ArrayList<WidgetItem> widgetList =
            (ArrayList<WidgetItem>) this.widgetProvider
                    .getRepository()
                    .getAllWidgets();
    // Ids keep repository order and duplicates. For example, widgets 4 and 9 give [4, 9], and an
    // empty repository gives an empty array while onUpdate is still called.
    ArrayList<Integer> ids = new ArrayList<>();
    for (WidgetItem item : widgetList) {
      ids.add(item.getIdWidget());
    }
    int[] intArray = BaseWidgetProvider.toIntArray(ids);
    Context applicationContext = this.context;
    this.widgetProvider.onUpdate(applicationContext, AppWidgetManager.getInstance(applicationContext), intArray);
    return Unit.INSTANCE;
  }
}
