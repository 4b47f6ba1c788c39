/*
 * Base activity that builds its dependency component lazily and supplies a view-model factory from
 * that component. The first call to generatedComponent creates the component manager under
 * double-checked locking, and later calls reuse it. getDefaultViewModelProviderFactory wraps the
 * platform default factory together with the key set and component builder read from the entry
 * point. The injected flag makes injectOnce act at most once per instance.
 */
package app.base;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import app.concurrent.ComponentHost;
import app.concurrent.StateCallback;
import app.vm.HiltViewModelFactory;
import app.vm.ViewModelFactoryEntryPoint;

import components.ViewModelComponent;

import coroutine.EqualizerToggleLogger;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import hilt.GeneratedComponentManager;

import hiltvm.ViewModelFactoryInputs;

import java.util.Objects;
import java.util.Set;

public abstract class BaseHiltActivity extends ComponentHost implements GeneratedComponentManager {

  /**
   * Volatile so that a thread passing the unlocked null check sees a fully constructed manager.
   */
  public volatile ActivityComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public BaseHiltActivity() {
    // Registered in the constructor so the listener is in place before any context becomes
    // available.
    addOnContextAvailableListener(new StateCallback(this, 1));
  }

  @Override // GeneratedComponentManager
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager((Activity) this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The platform default factory is kept as the fallback; requireNonNull throws at once if it is
    // null.
    ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
    ViewModelFactoryEntryPoint factory = (ViewModelFactoryEntryPoint) EqualizerToggleLogger.getEntryPoint(
            ViewModelFactoryEntryPoint.class, this);
    ViewModelFactoryInputs inputs = factory.getFactoryInputs();
    return new HiltViewModelFactory((Set) inputs.keySet, Objects.requireNonNull(superFactory), (ViewModelComponent) inputs.componentBuilder);
  }

  public void injectOnce() {
    if (!injected) {
      // The flag is set before the component is resolved, so repeated or re-entrant calls do
      // nothing.
      injected = true;
      ((ActivityEntryPoint) generatedComponent()).getClass();
      BaseActivity act = (BaseActivity) this;
    }
  }
}
