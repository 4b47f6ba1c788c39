/*
 * Holds either one row's three variant objects with its root view, or, through the all-Object
 * constructor, four provider objects and no root. As a Provider it never yields a value, because
 * get always throws.
 */
package com.google.firebase.messaging;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The app's row binding that holds the three variants of one row (R8 merged the item bindings
 * into this class): c is the circle, d the rectangle and e the square variant.
 */
public final class t_2 implements javax.inject.Provider<Object> {
    /**
     * root stays null when the all-Object constructor built the instance.
     */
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

    /**
     * An SDK's Dagger factory of four providers (kind 16) that app/binding/AppComponent.java builds
     * under this R8 name; it holds no row views (see db.SdkFactory).
     */
    public t_2(final Object a, final Object b, final Object c, final Object d, final int kind) {
        this.root = null;
        // The arguments land one slot over: a goes to b, and b, c and d go to c, d and e.
        this.c = b;
        this.d = c;
        this.e = d;
        this.b = a;
    }

    @Override
    public Object get() {
        // Every get call ends here, whichever constructor built the object.
        throw new UnsupportedOperationException("t_2: the SDK's graph is not rebuilt");
    }

    /** The row's root view. */
    @NonNull
    public View l() {
        return root;
    }
}
