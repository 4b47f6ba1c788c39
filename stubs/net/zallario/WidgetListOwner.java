// Stand-in for the Flurry Analytics SDK's module-list owner (R8 name), which app/wrapper/MultiWrapper kind 23 also holds: update asks its list to refresh; the list
// holds nothing here.
package net.zallario;

public final class WidgetListOwner {
    public final WidgetListOwner widgetList = this;

    public void update(Object value) {
    }
}
