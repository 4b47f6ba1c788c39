/*
 * Abstract RemoteViews base whose constructor passes a null map to the platform superclass.
 */
package app.base;

import android.widget.RemoteViews;

import java.util.Map;

public abstract class WidgetRemoteViews extends RemoteViews {
  protected WidgetRemoteViews() {
    super((Map) null);
  }
}
