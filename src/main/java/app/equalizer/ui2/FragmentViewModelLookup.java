/*
 * Hands out, through Kotlin's no-argument function interface, either the host activity's
 * ViewModelStore, its default ViewModelProvider.Factory, or the fragment itself, chosen by a kind
 * fixed at construction. invoke is the entry point callers reach through Function0, and it routes
 * each kind to viewModelStore or defaultFactory. Both of those call requireActivity and so need
 * the fragment attached at the moment invoke runs. The returned store and factory place view
 * models in the activity's scope, shared across fragments of that activity.
 */
package app.equalizer.ui2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelLookup extends Lambda implements Function0 {

    /**
     * Even kinds 0 to 22, kinds 25 and 27, and anything outside 0 to 28 select the store. Odd
     * kinds 1 to 23 and kinds 26 and 28 select the factory. Only kind 24 yields the fragment.
     */
    public final int kind;
    public final Fragment fragment;

    public FragmentViewModelLookup(int i, Fragment fragment) {
        // Arity 0 matches the Function0 contract of invoke.
        super(0);
        this.kind = i;
        this.fragment = fragment;
    }

    /**
     * All branches, including default, return the same activity factory, so the case labels do not
     * change the result. Kind 28, which invoke routes here, takes the default branch.
     * requireActivity throws IllegalStateException if the fragment is detached.
     */
    public final ViewModelProvider.Factory defaultFactory() {
        int i = this.kind;
        Fragment fragment = this.fragment;
        switch (i) {
            case 1:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 3:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 5:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 7:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 9:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 11:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 13:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 15:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 17:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 19:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 21:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 23:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 26:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
            default:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }

    /**
     * Every branch returns the activity's ViewModelStore. Kind 24 never reaches here, while
     * out-of-range kinds such as 29 or -1 arrive through invoke's default and take this method's
     * default branch.
     */
    public final ViewModelStore viewModelStore() {
        int i = this.kind;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                return fragment.requireActivity().getViewModelStore();
            case 2:
                return fragment.requireActivity().getViewModelStore();
            case 4:
                return fragment.requireActivity().getViewModelStore();
            case 6:
                return fragment.requireActivity().getViewModelStore();
            case 8:
                return fragment.requireActivity().getViewModelStore();
            case 10:
                return fragment.requireActivity().getViewModelStore();
            case 12:
                return fragment.requireActivity().getViewModelStore();
            case 14:
                return fragment.requireActivity().getViewModelStore();
            case 16:
                return fragment.requireActivity().getViewModelStore();
            case 18:
                return fragment.requireActivity().getViewModelStore();
            case 20:
                return fragment.requireActivity().getViewModelStore();
            case 22:
                return fragment.requireActivity().getViewModelStore();
            case 25:
                return fragment.requireActivity().getViewModelStore();
            case 27:
                return fragment.requireActivity().getViewModelStore();
            default:
                return fragment.requireActivity().getViewModelStore();
        }
    }

    @Override
    public final Object invoke() {
        // Example: kind 22 gives the store, 23 the factory, 24 the fragment and 25 the store
        // again. Kind 30 or -1 falls to default and gives the store, whereas FragmentOwnerLookup's
        // default gives the fragment.
        int i = this.kind;
        switch (i) {
            case 0:
                return viewModelStore();
            case 1:
                return defaultFactory();
            case 2:
                return viewModelStore();
            case 3:
                return defaultFactory();
            case 4:
                return viewModelStore();
            case 5:
                return defaultFactory();
            case 6:
                return viewModelStore();
            case 7:
                return defaultFactory();
            case 8:
                return viewModelStore();
            case 9:
                return defaultFactory();
            case 10:
                return viewModelStore();
            case 11:
                return defaultFactory();
            case 12:
                return viewModelStore();
            case 13:
                return defaultFactory();
            case 14:
                return viewModelStore();
            case 15:
                return defaultFactory();
            case 16:
                return viewModelStore();
            case 17:
                return defaultFactory();
            case 18:
                return viewModelStore();
            case 19:
                return defaultFactory();
            case 20:
                return viewModelStore();
            case 21:
                return defaultFactory();
            case 22:
                return viewModelStore();
            case 23:
                return defaultFactory();
            case 24:
                // The one kind that needs no attached activity, since it returns the stored
                // fragment directly.
                return this.fragment;
            case 25:
                return viewModelStore();
            case 26:
                return defaultFactory();
            case 27:
                return viewModelStore();
            case 28:
                return defaultFactory();
            default:
                return viewModelStore();
        }
    }
}
