/*
 * Base fragment for SeeAllFragment that supplies a LocalDataRepository and a dependency-aware
 * context. On attach, after the superclass, it builds one ContextWrapper around the base context
 * and runs injection a single time. Injection sets the repository field through the fragment
 * component's singleton component. getContext and the cloned layout inflater both expose a wrapper
 * tied to this fragment, so views and code resolve dependencies through it. Casting this to
 * SeeAllFragment means any other subclass throws ClassCastException.
 */
package app.equalizer.ui2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base.BaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import app.setup.ActivityComponents;
import app.widget2.LocalDataRepository;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentBase extends BaseFragment {
    public boolean injected2;
    public boolean contextReady;
    public ContextWrapper componentManager2;

    public HiltFragmentBase() {
        super();
        injected2 = false;
    }

    private void initComponentManager() {
        if (componentManager2 == null) {
            componentManager2 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Reads the Hilt flag from the base context; when it is true, getContext keeps
            // returning the wrapper after the fragment loses its base context.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void injectIfNeeded() {
        if (!injected2) {
            injected2 = true;
            SeeAllFragmentInjector component = (SeeAllFragmentInjector) getGeneratedComponent();
            ((SeeAllFragment) this).repository = (LocalDataRepository) ((ActivityComponents.FragmentComponents) component).singletonComponent.localDataRepositoryProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initComponentManager();
        return componentManager2;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call builds a new wrapper around the inflater instead of reusing componentManager2.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(componentManager2 == null || FragmentComponentManager.findActivity(componentManager2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectIfNeeded();
    }
}
