/*
 * Base fragment that gives SoundEffectFragment a dependency-aware context and fills in its
 * AppPreferences field. Both onAttach overloads call super first, then build the ContextWrapper
 * once and inject once. getContext and onGetLayoutInflater hand out wrappers tied to this
 * fragment, so code and inflated views resolve dependencies through it. Because this is cast to
 * SoundEffectFragment and the component to ActivityComponents.FragmentComponents, a mismatch in
 * either cast throws ClassCastException.
 */
package app.equalizer.ui2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.setup.ActivityComponents;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.settings.AppPreferences;
import dagger.hilt.internal.Preconditions;

public abstract class EqualizerHiltFragment extends BaseFragment {
    public boolean injected3;
    public boolean contextReady;
    public ContextWrapper componentManager3;

    public EqualizerHiltFragment() {
        super();
        injected3 = false;
    }

    private void initComponentManager() {
        if (componentManager3 == null) {
            // Reached with a null wrapper only when the base context is non-null, because
            // getContext returns early while the base context is null and contextReady is still
            // false.
            componentManager3 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void injectIfNeeded() {
        if (!injected3) {
            // The flag is set before the lookup, so repeated attach calls inject only once and a
            // lookup that throws is not retried.
            injected3 = true;
            ComponentEntryPoint component = (ComponentEntryPoint) getGeneratedComponent();
            ((SoundEffectFragment) this).preferenceHelper = (AppPreferences) ((ActivityComponents.FragmentComponents) component).singletonComponent.appPreferencesProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // After detach this returns null, unless the Hilt flag disabling the context fix was set;
        // then the stored wrapper is still returned.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initComponentManager();
        return componentManager3;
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
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(componentManager3 == null || FragmentComponentManager.findActivity(componentManager3) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectIfNeeded();
    }
}
