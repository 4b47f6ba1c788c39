package com.google.firebase.messaging;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The app's row binding that holds the three variants of one row (R8 merged the item bindings
 * into this class): c is the circle, d the rectangle and e the square variant.
 */
public final class t_2 {
    public final ConstraintLayout root;
    public final Object c;
    public final Object d;
    public final Object e;
    /** The enum entries by name that MultiLambda's kotlin-reflect kind 19 reads; no row sets it. */
    public Object b;

    // The last argument only selects this constructor and is not stored.
    public t_2(@NonNull final ConstraintLayout root, final Object circle, final Object rectangle,
               final Object square, final int variant) {
        this.root = root;
        this.c = circle;
        this.d = rectangle;
        this.e = square;
    }

    /** The row's root view. */
    @NonNull
    public View l() {
        return root;
    }
}
