/*
 * Supplies, on invoke, the ViewModelStore or ViewModelProvider.Factory of the fragment's host
 * activity, so ViewModels can be scoped to the activity and shared among its fragments. The index
 * chosen at construction picks the result: invoke routes even indexes 0 to 16 and 20 to 28 to
 * viewModelStore. It routes odd indexes 1 to 17 and 21 to 27, and every other value, to
 * viewModelFactory, and returns the fragment for 18 or 19. Inside both helpers every branch makes
 * the same call, so only invoke's routing decides the return type.
 */
package app.equalizer.ui2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelLambda2 extends Lambda implements Function0 {
    /**
     * Fixed at construction, it decides only which kind of object invoke returns; for example, 4
     * gives the activity's store and 30 falls to the default and gives its factory.
     */
    public final int index;
    /**
     * Fragment whose host activity provides the store and factory; it is also the value returned
     * for index 18 and 19.
     */
    public final Fragment fragment;

    public FragmentViewModelLambda2(int index, Fragment fragment2) {
        super(0);
        this.index = index;
        this.fragment = fragment2;
    }

    /**
     * Every case makes the identical requireActivity().getDefaultViewModelProviderFactory() call,
     * so the index has no effect on the returned factory. Only the fragment matters.
     */
    public final ViewModelProvider.Factory viewModelFactory() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // must run while the fragment has a host activity.
        int index = this.index;
        Fragment fragment2 = this.fragment;
        switch (index) {
            case 1:
                return fragment2.requireActivity().getDefaultViewModelProviderFactory();
            case 3:
                return fragment2.requireActivity().getDefaultViewModelProviderFactory();
            case 5:
                return fragment2.requireActivity().getDefaultViewModelProviderFactory();
            case 7:
                return fragment2.requireActivity().getDefaultViewModelProviderFactory();
            case 9:
                return fragment2.requireActivity().getDefaultViewModelProviderFactory();
            case 11:
                return fragment2.requireActivity().getDefaultViewModelProviderFactory();
            case 13:
                return fragment2.requireActivity().getDefaultViewModelProviderFactory();
            case 15:
                return fragment2.requireActivity().getDefaultViewModelProviderFactory();
            case 17:
                return fragment2.requireActivity().getDefaultViewModelProviderFactory();
            case 21:
                return fragment2.requireActivity().getDefaultViewModelProviderFactory();
            case 23:
                return fragment2.requireActivity().getDefaultViewModelProviderFactory();
            case 25:
                return fragment2.requireActivity().getDefaultViewModelProviderFactory();
            case 27:
                return fragment2.requireActivity().getDefaultViewModelProviderFactory();
            default:
                return fragment2.requireActivity().getDefaultViewModelProviderFactory();
        }
    }

    /**
     * The same holds here: each case and the default make the same
     * requireActivity().getViewModelStore() call, so any index gives the same store lookup.
     */
    public final ViewModelStore viewModelStore() {
        // invoke also calls this for index 28, which lands in the default branch here and still
        // yields the activity's store.
        int index = this.index;
        Fragment fragment2 = this.fragment;
        switch (index) {
            case 0:
                return fragment2.requireActivity().getViewModelStore();
            case 2:
                return fragment2.requireActivity().getViewModelStore();
            case 4:
                return fragment2.requireActivity().getViewModelStore();
            case 6:
                return fragment2.requireActivity().getViewModelStore();
            case 8:
                return fragment2.requireActivity().getViewModelStore();
            case 10:
                return fragment2.requireActivity().getViewModelStore();
            case 12:
                return fragment2.requireActivity().getViewModelStore();
            case 14:
                return fragment2.requireActivity().getViewModelStore();
            case 16:
                return fragment2.requireActivity().getViewModelStore();
            case 20:
                return fragment2.requireActivity().getViewModelStore();
            case 22:
                return fragment2.requireActivity().getViewModelStore();
            case 24:
                return fragment2.requireActivity().getViewModelStore();
            case 26:
                return fragment2.requireActivity().getViewModelStore();
            default:
                return fragment2.requireActivity().getViewModelStore();
        }
    }

    /**
     * The result type depends on the index, so callers must cast it; a mismatched cast surfaces as
     * ClassCastException at the caller.
     */
    @Override
    public final Object invoke() {
        int index = this.index;
        Fragment fragment2 = this.fragment;
        // Example: index 7 returns viewModelFactory(), which reaches case 7 there and returns the
        // activity's default factory; index 19 returns the fragment without touching the activity.
        switch (index) {
            case 0:
                return viewModelStore();
            case 1:
                return viewModelFactory();
            case 2:
                return viewModelStore();
            case 3:
                return viewModelFactory();
            case 4:
                return viewModelStore();
            case 5:
                return viewModelFactory();
            case 6:
                return viewModelStore();
            case 7:
                return viewModelFactory();
            case 8:
                return viewModelStore();
            case 9:
                return viewModelFactory();
            case 10:
                return viewModelStore();
            case 11:
                return viewModelFactory();
            case 12:
                return viewModelStore();
            case 13:
                return viewModelFactory();
            case 14:
                return viewModelStore();
            case 15:
                return viewModelFactory();
            case 16:
                return viewModelStore();
            case 17:
                return viewModelFactory();
            // Index 18 and 19 return the Fragment itself, not a ViewModelProvider.Factory or ViewModelStore, so callers using
            // these two indexes must expect that type.
            case 18:
            case 19:
                return fragment2;
            case 20:
                return viewModelStore();
            case 21:
                return viewModelFactory();
            case 22:
                return viewModelStore();
            case 23:
                return viewModelFactory();
            case 24:
                return viewModelStore();
            case 25:
                return viewModelFactory();
            case 26:
                return viewModelStore();
            case 27:
                return viewModelFactory();
            case 28:
                return viewModelStore();
            // Negative indexes and any value above 28 take this branch and receive the factory.
            default:
                return viewModelFactory();
        }
    }
}
