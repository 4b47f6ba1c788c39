/*
 * Supplies one of three objects for a fragment through Kotlin's no-argument function interface,
 * chosen by kind: the host activity's ViewModelStore, the activity's default
 * ViewModelProvider.Factory, or the fragment itself. invoke is the entry point and routes each
 * kind to viewModelStore or defaultFactory. Both of those go through requireActivity, so those
 * kinds must only be invoked while the fragment is attached. Kinds that return the fragment need
 * no activity. View models obtained through the returned store and factory live in the activity's
 * scope rather than the fragment's.
 */
package app.equalizer.ui2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerLookup extends Lambda implements Function0 {
    /**
     * Fixes what invoke returns. Kinds 1, 3 and 9 to 19 odd give the store. Kinds 2, 4 and 10 to
     * 20 even give the factory. Kinds 5 to 8, anything below 1 and anything above 20 give the
     * fragment.
     */
    public final int kind;
    public final Fragment fragment;

    public FragmentOwnerLookup(int i, Fragment fragment) {
        // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments.
        super(0);
        this.kind = i;
        this.fragment = fragment;
    }

    /**
     * Every case, including default, returns the same activity factory, so kind only decides
     * whether invoke routes here at all. requireActivity throws IllegalStateException when the
     * fragment has no activity.
     */
    public final ViewModelProvider.Factory defaultFactory() {
        int i = this.kind;
        Fragment fragment = this.fragment;
        switch (i) {
            case 2:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 4:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 10:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 12:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 14:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 16:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 18:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
            default:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }

    /**
     * Like defaultFactory, every branch resolves to the activity's ViewModelStore whatever the
     * kind. It also throws if the fragment is not attached.
     */
    public final ViewModelStore viewModelStore() {
        int i = this.kind;
        Fragment fragment = this.fragment;
        switch (i) {
            case 1:
                return fragment.requireActivity().getViewModelStore();
            case 3:
                return fragment.requireActivity().getViewModelStore();
            case 9:
                return fragment.requireActivity().getViewModelStore();
            case 11:
                return fragment.requireActivity().getViewModelStore();
            case 13:
                return fragment.requireActivity().getViewModelStore();
            case 15:
                return fragment.requireActivity().getViewModelStore();
            case 17:
                return fragment.requireActivity().getViewModelStore();
            default:
                return fragment.requireActivity().getViewModelStore();
        }
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Fragment fragment = this.fragment;
        // Example: kind 9 returns the activity store, kind 10 the factory and kind 6 the fragment.
        // Kind 0 or 25 hits default and also returns the fragment.
        switch (i) {
            case 1:
                return viewModelStore();
            case 2:
                return defaultFactory();
            case 3:
                return viewModelStore();
            case 4:
                return defaultFactory();
            case 5:
                return fragment;
            case 6:
                return fragment;
            case 7:
                return fragment;
            case 8:
                return fragment;
            case 9:
                return viewModelStore();
            case 10:
                return defaultFactory();
            case 11:
                return viewModelStore();
            case 12:
                return defaultFactory();
            case 13:
                return viewModelStore();
            case 14:
                return defaultFactory();
            case 15:
                return viewModelStore();
            case 16:
                return defaultFactory();
            case 17:
                return viewModelStore();
            case 18:
                return defaultFactory();
            case 19:
                return viewModelStore();
            case 20:
                return defaultFactory();
            default:
                return fragment;
        }
    }
}
