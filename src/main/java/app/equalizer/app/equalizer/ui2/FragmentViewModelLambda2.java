package app.equalizer.ui2;

import android.support.v4.media.d_2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * No-argument supplier whose index decides whether invoke yields the view-model store, the
 * factory, or the fragment itself.
 */
public final class FragmentViewModelLambda2 extends Lambda implements Function0 {
    public final int index;
    public final Fragment fragment;

    public FragmentViewModelLambda2(int index, Fragment fragment2) {
        super(0);
        this.index = index;
        this.fragment = fragment2;
    }

    /**
     * Every case makes the identical d_2.b call, so the index has no effect on the returned
     * factory. Only the fragment matters.
     */
    public final ViewModelProvider.Factory viewModelFactory() {
        int index = this.index;
        Fragment fragment2 = this.fragment;
        switch (index) {
            case 1:
                return d_2.b(fragment2, "requireActivity().defaultViewModelProviderFactory");
            case 3:
                return d_2.b(fragment2, "requireActivity().defaultViewModelProviderFactory");
            case 5:
                return d_2.b(fragment2, "requireActivity().defaultViewModelProviderFactory");
            case 7:
                return d_2.b(fragment2, "requireActivity().defaultViewModelProviderFactory");
            case 9:
                return d_2.b(fragment2, "requireActivity().defaultViewModelProviderFactory");
            case 11:
                return d_2.b(fragment2, "requireActivity().defaultViewModelProviderFactory");
            case 13:
                return d_2.b(fragment2, "requireActivity().defaultViewModelProviderFactory");
            case 15:
                return d_2.b(fragment2, "requireActivity().defaultViewModelProviderFactory");
            case 17:
                return d_2.b(fragment2, "requireActivity().defaultViewModelProviderFactory");
            case 21:
                return d_2.b(fragment2, "requireActivity().defaultViewModelProviderFactory");
            case 23:
                return d_2.b(fragment2, "requireActivity().defaultViewModelProviderFactory");
            case 25:
                return d_2.b(fragment2, "requireActivity().defaultViewModelProviderFactory");
            case 27:
                return d_2.b(fragment2, "requireActivity().defaultViewModelProviderFactory");
            default:
                return d_2.b(fragment2, "requireActivity().defaultViewModelProviderFactory");
        }
    }

    /**
     * The same holds here: each case and the default make the same d_2.c call, so any index gives
     * the same store lookup.
     */
    public final ViewModelStore viewModelStore() {
        int index = this.index;
        Fragment fragment2 = this.fragment;
        switch (index) {
            case 0:
                return d_2.c(fragment2, "requireActivity().viewModelStore");
            case 2:
                return d_2.c(fragment2, "requireActivity().viewModelStore");
            case 4:
                return d_2.c(fragment2, "requireActivity().viewModelStore");
            case 6:
                return d_2.c(fragment2, "requireActivity().viewModelStore");
            case 8:
                return d_2.c(fragment2, "requireActivity().viewModelStore");
            case 10:
                return d_2.c(fragment2, "requireActivity().viewModelStore");
            case 12:
                return d_2.c(fragment2, "requireActivity().viewModelStore");
            case 14:
                return d_2.c(fragment2, "requireActivity().viewModelStore");
            case 16:
                return d_2.c(fragment2, "requireActivity().viewModelStore");
            case 20:
                return d_2.c(fragment2, "requireActivity().viewModelStore");
            case 22:
                return d_2.c(fragment2, "requireActivity().viewModelStore");
            case 24:
                return d_2.c(fragment2, "requireActivity().viewModelStore");
            case 26:
                return d_2.c(fragment2, "requireActivity().viewModelStore");
            default:
                return d_2.c(fragment2, "requireActivity().viewModelStore");
        }
    }

    /**
     * Even indexes 0 to 16 and 20 to 28 return viewModelStore(). Odd indexes 1 to 17 and 21 to 27
     * return viewModelFactory(). Anything outside 0 to 28 falls to the default and gets the
     * factory, even when it is even: index 30 or -2 returns viewModelFactory(), not
     * viewModelStore(). A caller that needs a store must therefore use an even index of at most
     * 28, other than 18.
     */
    @Override
    public final Object invoke() {
        int index = this.index;
        Fragment fragment2 = this.fragment;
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
            default:
                return viewModelFactory();
        }
    }
}
