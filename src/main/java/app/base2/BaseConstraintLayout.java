/*
 * Abstract ConstraintLayout base that also implements LayoutContract, with a DEFAULT_FLAGS
 * constant of 0 and a protected constructor that passes null for both context and attributes.
 */
package app.base2;

import androidx.constraintlayout.widget.ConstraintLayout;

import widget.LayoutContract;

public abstract class BaseConstraintLayout extends ConstraintLayout implements LayoutContract {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    protected BaseConstraintLayout() {
        super(null, null);
    }
}
