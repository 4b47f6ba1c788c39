/*
 * Coroutine body that fills in a placeholder view for one home-screen widget when the provider's
 * repository has no record for its id. It picks a layout from the provider's widget size, makes
 * the empty area open WidgetUserActivity in a fresh task with the size ordinal and widget id as
 * extras, and pushes the views to the AppWidgetManager. invoke builds a new copy through create,
 * then runs invokeSuspend, which completes without suspending.
 */
package app.base;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import com.elmeza.volume.booter.equalizer.R;
import com.elmeza.volume.booter.equalizer.ui.activity.WidgetUserActivity;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import widget.IntList;

public final class WidgetUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppWidgetManager appWidgetManager;
    public final Context context;
    public final int widgetId;
    public final BaseWidgetProvider provider;

    public WidgetUpdater(BaseWidgetProvider baseWidgetProvider, int widgetId, Context context, AppWidgetManager appWidgetManager, Continuation continuation) {
        super(2, continuation);
        this.provider = baseWidgetProvider;
        this.widgetId = widgetId;
        this.context = context;
        this.appWidgetManager = appWidgetManager;
    }

    /**
     * Copies the captured provider, id, context and manager into a new instance bound to the given
     * continuation; the scope argument is not kept.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WidgetUpdater(this.provider, this.widgetId, this.context, this.appWidgetManager, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WidgetUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int layoutId;
        RemoteViews remoteViews;
        // Rethrows if the value passed in is a failed result, before any view work starts.
        ResultKt.throwOnFailure(obj);
        BaseWidgetProvider baseWidgetProvider = this.provider;
        // Widgets that already have a stored record are left untouched.
        if (!baseWidgetProvider.getRepository().existsWidget(this.widgetId)) {
            IntList widgetSize = this.provider.getWidgetSize();
            // The switch map turns the size's ordinal into its case number.
            int i = widgetSize == null ? -1 : WidgetSizeSwitchMap.BY_ORDINAL[widgetSize.ordinal()];
            // Case 1 selects the 2x2 layout and case 2 the 4x2 layout; any other case, including
            // -1 for a null size, falls back to 4x3.
            if (i == 1) {
                layoutId = R.layout.widget_layout_2x2;
            } else if (i != 2) {
                layoutId = R.layout.widget_layout_4x3;
            } else {
                layoutId = R.layout.widget_layout_4x2;
            }
            remoteViews = new RemoteViews(this.context.getPackageName(), layoutId);
            Intent restartIntent = Intent.makeRestartActivityTask(new ComponentName(this.context, WidgetUserActivity.class));
            restartIntent.putExtra("widget_size", widgetSize != null ? Integer.valueOf(widgetSize.ordinal()) : null);
            restartIntent.putExtra("Widget_id", this.widgetId);
            // The widget id as request code gives each widget its own PendingIntent; the flag
            // value depends on whether the device runs API level 31 or later.
            remoteViews.setOnClickPendingIntent(R.id.mw_widget_empty, Build.VERSION.SDK_INT >= 31 ? PendingIntent.getActivity(this.context, this.widgetId, restartIntent, 33554432) : PendingIntent.getActivity(this.context, this.widgetId, restartIntent, 134217728));
            AppWidgetManager appWidgetManager = this.appWidgetManager;
            // With no manager the views are built but never shown.
            if (appWidgetManager != null) {
                appWidgetManager.updateAppWidget(this.widgetId, remoteViews);
            }
        }
        return Unit.INSTANCE;
    }
}
