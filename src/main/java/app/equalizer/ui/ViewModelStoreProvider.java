package app.equalizer.ui;

import db.RuntimeUtils;
import kotlin.jvm.functions.Function0;

public final class ViewModelStoreProvider extends lambda.ArityLambda implements Function0 {
    public final int kind;
    public final lazy.LazyValue owner;

    public ViewModelStoreProvider(lazy.LazyValue owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    public final androidx.lifecycle.ViewModelStore provideViewModelStore() {
        int kind = this.kind;
        lazy.LazyValue owner = this.owner;
        // All kinds resolve the store the same way; the kind only tells apart lambdas sharing this
        // class, and any value, including an unknown one, yields the owner's store.
        switch (kind) {
            case 0:
                // Unwrapping reads the lazy owner, so the owner is created on first use of the
                // store, not when this provider is built.
                return RuntimeUtils.unwrapViewModelStore(owner).getViewModelStore();
            case 1:
                return RuntimeUtils.unwrapViewModelStore(owner).getViewModelStore();
            case 2:
                return RuntimeUtils.unwrapViewModelStore(owner).getViewModelStore();
            case 3:
                return RuntimeUtils.unwrapViewModelStore(owner).getViewModelStore();
            case 4:
                return RuntimeUtils.unwrapViewModelStore(owner).getViewModelStore();
            case 5:
                return RuntimeUtils.unwrapViewModelStore(owner).getViewModelStore();
            case 6:
                return RuntimeUtils.unwrapViewModelStore(owner).getViewModelStore();
            case 7:
                return RuntimeUtils.unwrapViewModelStore(owner).getViewModelStore();
            case 8:
                return RuntimeUtils.unwrapViewModelStore(owner).getViewModelStore();
            case 9:
                return RuntimeUtils.unwrapViewModelStore(owner).getViewModelStore();
            case 10:
                return RuntimeUtils.unwrapViewModelStore(owner).getViewModelStore();
            case 11:
                return RuntimeUtils.unwrapViewModelStore(owner).getViewModelStore();
            case 12:
                return RuntimeUtils.unwrapViewModelStore(owner).getViewModelStore();
            case 13:
                return RuntimeUtils.unwrapViewModelStore(owner).getViewModelStore();
            default:
                return RuntimeUtils.unwrapViewModelStore(owner).getViewModelStore();
        }
    }

    @Override
    public final Object invoke() {
        // Every branch delegates to provideViewModelStore, so adding a kind needs no change here.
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
