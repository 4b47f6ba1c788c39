/*
 * Builds the remote views for the 2x2 home screen widget by giving the shared WidgetRemoteViews
 * builder the 2x2 layout and size code 0. The base provider calls createRemoteViews, which drops
 * the AppWidgetManager and passes every other argument unchanged to createRemoteViewsFor. That
 * method constructs the views and runs buildViewLandscape with the alpha before returning them.
 */
package com.elmeza.volume.booter.equalizer.widgets.provider

import android.appwidget.AppWidgetManager
import android.content.Context
import app.base.BaseWidgetProvider
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.WidgetItem
import volume.widget.WidgetRemoteViews
import widget.IntList

class Widget2x2Provider : BaseWidgetProvider() {

    override fun getWidgetSize() = IntList.w2x2

    /**
     * The AppWidgetManager argument is never read, so the result depends only on the other
     * arguments.
     */
    override fun createRemoteViews(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        widgetModel: WidgetItem,
        alpha: Int,
        color: Int,
        selectedPosition: Int,
        actionWidget: String,
        actionVolume: String,
        actionMusic: String
    ): WidgetRemoteViews = createRemoteViewsFor(
        context,
        widgetModel,
        alpha,
        color,
        selectedPosition,
        actionWidget,
        actionVolume,
        actionMusic
    )

    override fun createRemoteViewsFor(
        context: Context?,
        widgetModel: WidgetItem,
        alpha: Int,
        color: Int,
        selectedPosition: Int,
        actionWidget: String,
        actionVolume: String,
        actionMusic: String
    ): WidgetRemoteViews {
        val rv = WidgetRemoteViews(
            context = context!!,
            widget = widgetModel,
            layoutId = R.layout.widget_common_2x2,
            scale = color,
            widgetSize = 0, // Widget2x2
            eqIndex = selectedPosition,
            actionWidget = actionWidget,
            actionVolume = actionVolume,
            actionMusic = actionMusic
        )
        rv.buildViewLandscape(alpha)
        return rv
    }
}
