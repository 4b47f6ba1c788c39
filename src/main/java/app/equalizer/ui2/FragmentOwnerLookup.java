package app.equalizer.ui2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerLookup extends Lambda implements Function0 {
    public final int kind;
    public final Fragment fragment;

    public FragmentOwnerLookup(int i, Fragment fragment) {
        super(0);
        this.kind = i;
        this.fragment = fragment;
    }

    public final ViewModelProvider.Factory defaultFactory() {
        int i = this.kind;
        Fragment fragment = this.fragment;
        switch (i) {
            case 2:
                return android.support.v4.media.d_2.b(fragment, "requireActivity().defaultViewModelProviderFactory");
            case 4:
                return android.support.v4.media.d_2.b(fragment, "requireActivity().defaultViewModelProviderFactory");
            case 10:
                return android.support.v4.media.d_2.b(fragment, "requireActivity().defaultViewModelProviderFactory");
            case 12:
                return android.support.v4.media.d_2.b(fragment, "requireActivity().defaultViewModelProviderFactory");
            case 14:
                return android.support.v4.media.d_2.b(fragment, "requireActivity().defaultViewModelProviderFactory");
            case 16:
                return android.support.v4.media.d_2.b(fragment, "requireActivity().defaultViewModelProviderFactory");
            case 18:
                return android.support.v4.media.d_2.b(fragment, "requireActivity().defaultViewModelProviderFactory");
            default:
                return android.support.v4.media.d_2.b(fragment, "requireActivity().defaultViewModelProviderFactory");
        }
    }

    public final ViewModelStore viewModelStore() {
        int i = this.kind;
        Fragment fragment = this.fragment;
        switch (i) {
            case 1:
                return android.support.v4.media.d_2.c(fragment, "requireActivity().viewModelStore");
            case 3:
                return android.support.v4.media.d_2.c(fragment, "requireActivity().viewModelStore");
            case 9:
                return android.support.v4.media.d_2.c(fragment, "requireActivity().viewModelStore");
            case 11:
                return android.support.v4.media.d_2.c(fragment, "requireActivity().viewModelStore");
            case 13:
                return android.support.v4.media.d_2.c(fragment, "requireActivity().viewModelStore");
            case 15:
                return android.support.v4.media.d_2.c(fragment, "requireActivity().viewModelStore");
            case 17:
                return android.support.v4.media.d_2.c(fragment, "requireActivity().viewModelStore");
            default:
                return android.support.v4.media.d_2.c(fragment, "requireActivity().viewModelStore");
        }
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Fragment fragment = this.fragment;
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
