/*
 * Base fragment that wraps its context in a Hilt component context and injects app preferences on
 * first attach. Both onAttach overloads create the wrapper and then inject, and the injected5 flag
 * makes injection run at most once per instance. getContext and onGetLayoutInflater hand out
 * component-aware contexts so lookups resolve through Hilt.
 */
package app.equalizer.ui2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base.BaseFragment;
import app.settings.AppPreferences;
import app.setup.ActivityComponents;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragment extends BaseFragment {
  public boolean disableGetContextFix;
  public ContextWrapper componentManager5;
  public boolean injected5 = false;

  private void createComponentManager() {
    // The wrapper is created lazily once, and later calls keep the first wrapper and the fix flag
    // read with it.
    if (componentManager5 == null) {
      componentManager5 =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before attachment the base context is null, so null is returned unless the fix flag is
    // disabled, in which case it goes on to create or return the wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    createComponentManager();
    return componentManager5;
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    createComponentManager();
    injectIfNeeded();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextManaged = componentManager5;
    // Rejects reattaching to an activity other than the one the existing wrapper was built from,
    // since the wrapper is tied to that activity.
    Preconditions.checkState(
        contextManaged == null
            || FragmentComponentManager.findActivity(contextManaged) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    createComponentManager();
    injectIfNeeded();
  }

  // Injects the preferences from the generated component only once.
  @Override
  public final void injectIfNeeded() {
    if (!injected5) {
      injected5 = true;
      // Assigns the preferences field on the PreferencesFragment subclass from the singleton
      // component's provider.
      MarkerInterface injector = (MarkerInterface) getGeneratedComponent();
      ((PreferencesFragment) this).preferences =
          (AppPreferences) ((ActivityComponents.FragmentComponents) injector).singletonComponent.appPreferencesProvider.get();
    }
  }
}
