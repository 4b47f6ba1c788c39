package app.equalizer.ui2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelLookup extends Lambda implements Function0 {

    public final int kind;
    public final Fragment fragment;

    public FragmentViewModelLookup(int i, Fragment fragment) {
        super(0);
        this.kind = i;
        this.fragment = fragment;
    }

    public final ViewModelProvider.Factory defaultFactory() {
        int i = this.kind;
        Fragment fragment = this.fragment;
        switch (i) {
            case 1:
                return android.support.v4.media.d_2.b(fragment, "requireActivity().defaultViewModelProviderFactory");
            case 3:
                return android.support.v4.media.d_2.b(fragment, "requireActivity().defaultViewModelProviderFactory");
            case 5:
                return android.support.v4.media.d_2.b(fragment, "requireActivity().defaultViewModelProviderFactory");
            case 7:
                return android.support.v4.media.d_2.b(fragment, "requireActivity().defaultViewModelProviderFactory");
            case 9:
                return android.support.v4.media.d_2.b(fragment, "requireActivity().defaultViewModelProviderFactory");
            case 11:
                return android.support.v4.media.d_2.b(fragment, "requireActivity().defaultViewModelProviderFactory");
            case 13:
                return android.support.v4.media.d_2.b(fragment, "requireActivity().defaultViewModelProviderFactory");
            case 15:
                return android.support.v4.media.d_2.b(fragment, "requireActivity().defaultViewModelProviderFactory");
            case 17:
                return android.support.v4.media.d_2.b(fragment, "requireActivity().defaultViewModelProviderFactory");
            case 19:
                return android.support.v4.media.d_2.b(fragment, "requireActivity().defaultViewModelProviderFactory");
            case 21:
                return android.support.v4.media.d_2.b(fragment, "requireActivity().defaultViewModelProviderFactory");
            case 23:
                return android.support.v4.media.d_2.b(fragment, "requireActivity().defaultViewModelProviderFactory");
            case 26:
                return android.support.v4.media.d_2.b(fragment, "requireActivity().defaultViewModelProviderFactory");
            default:
                return android.support.v4.media.d_2.b(fragment, "requireActivity().defaultViewModelProviderFactory");
        }
    }

    public final ViewModelStore viewModelStore() {
        int i = this.kind;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                return android.support.v4.media.d_2.c(fragment, "requireActivity().viewModelStore");
            case 2:
                return android.support.v4.media.d_2.c(fragment, "requireActivity().viewModelStore");
            case 4:
                return android.support.v4.media.d_2.c(fragment, "requireActivity().viewModelStore");
            case 6:
                return android.support.v4.media.d_2.c(fragment, "requireActivity().viewModelStore");
            case 8:
                return android.support.v4.media.d_2.c(fragment, "requireActivity().viewModelStore");
            case 10:
                return android.support.v4.media.d_2.c(fragment, "requireActivity().viewModelStore");
            case 12:
                return android.support.v4.media.d_2.c(fragment, "requireActivity().viewModelStore");
            case 14:
                return android.support.v4.media.d_2.c(fragment, "requireActivity().viewModelStore");
            case 16:
                return android.support.v4.media.d_2.c(fragment, "requireActivity().viewModelStore");
            case 18:
                return android.support.v4.media.d_2.c(fragment, "requireActivity().viewModelStore");
            case 20:
                return android.support.v4.media.d_2.c(fragment, "requireActivity().viewModelStore");
            case 22:
                return android.support.v4.media.d_2.c(fragment, "requireActivity().viewModelStore");
            case 25:
                return android.support.v4.media.d_2.c(fragment, "requireActivity().viewModelStore");
            case 27:
                return android.support.v4.media.d_2.c(fragment, "requireActivity().viewModelStore");
            default:
                return android.support.v4.media.d_2.c(fragment, "requireActivity().viewModelStore");
        }
    }

    @Override
    public final Object invoke() {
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
