/*
 * Supplies the ViewModelStore of an owner held in a kotlin.Lazy. invoke, the Function0 entry
 * point, hands off to provideViewModelStore, which resolves the Lazy and asks the owner for its
 * store. Every kind value, including any outside 0 to 13, takes the same step, so kind never
 * changes the result. The owner is resolved on each invoke, never in the constructor.
 */
package app.equalizer.ui;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreProvider extends kotlin.jvm.internal.Lambda implements Function0 {
    /**
     * Stored unchanged; both switches read it, but every branch runs identical code.
     */
    public final int kind;
    /**
     * getValue runs the Lazy initializer on its first call only, so the owner is created no
     * earlier than the first invoke.
     */
    public final kotlin.Lazy owner;

    public ViewModelStoreProvider(kotlin.Lazy owner, int kind) {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * No fallback is applied here, unlike CreationExtrasProvider. A Lazy that yields something
     * other than a ViewModelStoreOwner throws ClassCastException, and one that yields null throws
     * NullPointerException on the getViewModelStore call.
     */
    public final androidx.lifecycle.ViewModelStore provideViewModelStore() {
        int kind = this.kind;
        kotlin.Lazy owner = this.owner;
        // For example, kind 4 and kind 42 both return the store of the same owner.
        switch (kind) {
            case 0:
                return ((androidx.lifecycle.ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 1:
                return ((androidx.lifecycle.ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 2:
                return ((androidx.lifecycle.ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 3:
                return ((androidx.lifecycle.ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 4:
                return ((androidx.lifecycle.ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 5:
                return ((androidx.lifecycle.ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 6:
                return ((androidx.lifecycle.ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            // The cases from here to 13 repeat the same lookup. Keep them aligned with the default
            // if one is changed.
            case 7:
                return ((androidx.lifecycle.ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 8:
                return ((androidx.lifecycle.ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 9:
                return ((androidx.lifecycle.ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 10:
                return ((androidx.lifecycle.ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 11:
                return ((androidx.lifecycle.ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 12:
                return ((androidx.lifecycle.ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 13:
                return ((androidx.lifecycle.ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            // Any kind outside 0 to 13, negatives included, gives the same store as the numbered
            // cases.
            default:
                return ((androidx.lifecycle.ViewModelStoreOwner) owner.getValue()).getViewModelStore();
        }
    }

    /**
     * The Function0 entry point. Its Object result is always the ViewModelStore that
     * provideViewModelStore returns.
     */
    @Override
    public final Object invoke() {
        // Every case and the default call the same method, so kind does not change what invoke
        // returns.
        switch (this.kind) {
            case 0:
                return provideViewModelStore();
            case 1:
                return provideViewModelStore();
            case 2:
                return provideViewModelStore();
            case 3:
                return provideViewModelStore();
            case 4:
                return provideViewModelStore();
            case 5:
                return provideViewModelStore();
            case 6:
                return provideViewModelStore();
            case 7:
                return provideViewModelStore();
            case 8:
                return provideViewModelStore();
            case 9:
                return provideViewModelStore();
            case 10:
                return provideViewModelStore();
            case 11:
                return provideViewModelStore();
            case 12:
                return provideViewModelStore();
            case 13:
                return provideViewModelStore();
            default:
                return provideViewModelStore();
        }
    }
}
