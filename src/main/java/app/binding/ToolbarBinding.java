package app.binding;

/**
 * Binding of the shared toolbar. PlaylistDao's view form, ListBinding and AppComponent only name the
 * type; bind(View), the root and the toolbar's views come with the toolbar layout.
 */
public final class ToolbarBinding {
}
