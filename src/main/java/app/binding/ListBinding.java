/*
 * Holds a list screen's two layouts, its RecyclerView and its toolbar binding as the caller passes
 * them. The first layout becomes headerLayout, and there is no root getter.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListBinding {
    public final ConstraintLayout headerLayout;

    public final ConstraintLayout contentLayout;

    public final RecyclerView recyclerView;

    /**
     * The nested toolbar's own binding object, not a raw view.
     */
    public final ToolbarBinding toolbar;

    public ListBinding(@NonNull final ConstraintLayout constraintLayout,
                       @NonNull final ConstraintLayout constraintLayout2,
                       @NonNull final RecyclerView recyclerView,
                       @NonNull final ToolbarBinding toolbarView) {
        this.headerLayout = constraintLayout;
        this.contentLayout = constraintLayout2;
        this.recyclerView = recyclerView;
        this.toolbar = toolbarView;
    }

}
