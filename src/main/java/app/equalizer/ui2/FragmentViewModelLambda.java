/*
 * Yields one of three things for a fragment, chosen by kind: the hosting activity's
 * ViewModelStore, the activity's default ViewModelProvider.Factory, or the fragment itself. invoke
 * is the entry point and maps each kind to one of these, calling the two getter methods for the
 * first two. Both getters switch on kind again, but every branch of each returns the same
 * activity-level value. Both getters go through requireActivity, so for any kind that reaches
 * them, invoking before the fragment is attached throws IllegalStateException.
 */
package app.equalizer.ui2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelLambda extends Lambda implements Function0 {
    /**
     * Set at construction and decides what invoke returns: kinds 1, 3, 6, 9, 11, 13, 15, 17, 19,
     * 21, 24, 26 and 28 give the store; 5, 8 and 23 give the fragment; 0, 2, 4, 7, 10, 12, 14, 16,
     * 18, 20, 22, 25, 27 and any other value give the factory.
     */
    public final int kind;

    /**
     * The fragment whose activity supplies the store and factory; kinds 5, 8 and 23 return it
     * directly.
     */
    public final Fragment fragment;

    public FragmentViewModelLambda(int kind, Fragment fragment) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Returns the activity's default factory for every kind, whether through a listed case or
     * default, so view models created through it use the activity's factory.
     */
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        switch (this.kind) {
            case 0:
                defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            case 1:
            case 3:
            case 5:
            case 6:
            case 8:
            case 9:
            case 11:
            case 13:
            case 15:
            case 17:
            case 19:
            // Java allows default anywhere among the labels; values with no case of their own,
            // such as 16 or 30, land here and get the same factory.
            default:
                defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            case 2:
                defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            case 4:
            case 7:
            case 10:
            case 12:
            case 14:
                defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object defaultViewModelProviderFactory;
        // Examples: kind 23 returns the fragment without touching the activity, so it works even
        // when detached; kind 24 goes through getViewModelStore's own case 24; kind 28 reaches
        // that method's default branch; kind 40 falls to default here and returns the factory.
        switch (this.kind) {
            case 0:
                defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            case 1:
                // The declared return type is Object, so callers must cast according to the kind
                // they built this with; a wrong cast fails only at run time.
                defaultViewModelProviderFactory = getViewModelStore();
                return defaultViewModelProviderFactory;
            case 2:
                defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            case 3:
                defaultViewModelProviderFactory = getViewModelStore();
                return defaultViewModelProviderFactory;
            case 4:
                defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            case 5:
                return this.fragment;
            case 6:
                defaultViewModelProviderFactory = getViewModelStore();
                return defaultViewModelProviderFactory;
            case 7:
                defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            case 8:
                return this.fragment;
            case 9:
                defaultViewModelProviderFactory = getViewModelStore();
                return defaultViewModelProviderFactory;
            case 10:
                defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            case 11:
                defaultViewModelProviderFactory = getViewModelStore();
                return defaultViewModelProviderFactory;
            case 12:
                defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            case 13:
                defaultViewModelProviderFactory = getViewModelStore();
                return defaultViewModelProviderFactory;
            case 14:
                defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            case 15:
                defaultViewModelProviderFactory = getViewModelStore();
                return defaultViewModelProviderFactory;
            case 16:
                defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            case 17:
                defaultViewModelProviderFactory = getViewModelStore();
                return defaultViewModelProviderFactory;
            case 18:
                defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            case 19:
                defaultViewModelProviderFactory = getViewModelStore();
                return defaultViewModelProviderFactory;
            case 20:
                defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            case 21:
                defaultViewModelProviderFactory = getViewModelStore();
                return defaultViewModelProviderFactory;
            case 22:
                defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            case 23:
                return this.fragment;
            case 24:
                defaultViewModelProviderFactory = getViewModelStore();
                return defaultViewModelProviderFactory;
            case 25:
                defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            case 26:
                defaultViewModelProviderFactory = getViewModelStore();
                return defaultViewModelProviderFactory;
            case 27:
                defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            case 28:
                defaultViewModelProviderFactory = getViewModelStore();
                return defaultViewModelProviderFactory;
            default:
                defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
        }
    }

    /**
     * Returns the activity's ViewModelStore for every kind, so view models kept in it live as long
     * as the activity and are shared by every fragment that asks the same activity for its store.
     */
    public final ViewModelStore getViewModelStore() {
        ViewModelStore viewModelStore;
        switch (this.kind) {
            case 1:
                viewModelStore = this.fragment.requireActivity().getViewModelStore();
                return viewModelStore;
            case 2:
            case 4:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
            case 14:
            case 16:
            case 18:
            case 20:
            case 22:
            case 23:
            case 25:
            case 27:
            // The kinds grouped with default are ones invoke sends to the factory or the fragment,
            // so they reach this code only when the method is called directly; kind 28, which
            // invoke does send here, has no case of its own and also lands in default.
            default:
                viewModelStore = this.fragment.requireActivity().getViewModelStore();
                return viewModelStore;
            case 3:
                viewModelStore = this.fragment.requireActivity().getViewModelStore();
                return viewModelStore;
            case 6:
                viewModelStore = this.fragment.requireActivity().getViewModelStore();
                return viewModelStore;
            case 9:
                viewModelStore = this.fragment.requireActivity().getViewModelStore();
                return viewModelStore;
            case 11:
                viewModelStore = this.fragment.requireActivity().getViewModelStore();
                return viewModelStore;
            case 13:
                viewModelStore = this.fragment.requireActivity().getViewModelStore();
                return viewModelStore;
            case 15:
                viewModelStore = this.fragment.requireActivity().getViewModelStore();
                return viewModelStore;
            case 17:
                viewModelStore = this.fragment.requireActivity().getViewModelStore();
                return viewModelStore;
            case 19:
                viewModelStore = this.fragment.requireActivity().getViewModelStore();
                return viewModelStore;
            case 21:
                viewModelStore = this.fragment.requireActivity().getViewModelStore();
                return viewModelStore;
            case 24:
                viewModelStore = this.fragment.requireActivity().getViewModelStore();
                return viewModelStore;
            case 26:
                viewModelStore = this.fragment.requireActivity().getViewModelStore();
                return viewModelStore;
        }
    }
}
