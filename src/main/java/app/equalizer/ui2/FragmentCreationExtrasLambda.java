/*
 * Returns the CreationExtras of the activity hosting a given fragment, for code that needs view
 * model creation extras at activity scope. invoke delegates to getDefaultViewModelCreationExtras,
 * and every index takes the same path, so the index does not change the result.
 */
package app.equalizer.ui2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentCreationExtrasLambda extends Lambda implements Function0 {
    /**
     * Chooses a switch branch in both methods; any value other than 0 or 1 goes to default, which
     * yields the same extras.
     */
    public final int index;

    public final Fragment fragment;

    public FragmentCreationExtrasLambda(Fragment fragment, int index) {
        super(0);
        this.index = index;
        this.fragment = fragment;
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, so this may
     * run only after attachment; the extras come from the activity, not from the fragment.
     */
    public final CreationExtras getDefaultViewModelCreationExtras() {
        CreationExtras defaultViewModelCreationExtras;
        switch (this.index) {
            case 0:
                defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                return defaultViewModelCreationExtras;
            case 1:
                defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                return defaultViewModelCreationExtras;
            default:
                defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                return defaultViewModelCreationExtras;
        }
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object defaultViewModelCreationExtras;
        // Each branch makes the same call, so a new index needs no case here unless it must return
        // something else.
        switch (this.index) {
            case 0:
                defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
                return defaultViewModelCreationExtras;
            case 1:
                defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
                return defaultViewModelCreationExtras;
            default:
                defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
                return defaultViewModelCreationExtras;
        }
    }
}
