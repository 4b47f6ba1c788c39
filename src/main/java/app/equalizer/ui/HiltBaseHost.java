/*
 * Hilt support for a sheet fragment shared by two subclasses, chosen by kind. The casts in
 * injectOnce pair kind 0 with EditingSheetFragment and any other value with PlaylistAddFragment.
 * On attach it wraps the base context in a Hilt FragmentContextWrapper, then injects once from a
 * fragment component that is created lazily under a lock. getContext, the layout inflater and the
 * default ViewModel factory are all routed through that wrapper or through Hilt's factories.
 */
package app.equalizer.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import app.setup.ActivityComponents.FragmentComponents;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import app.widget2.LocalDataRepository;
import sheet.BaseSheetFragment;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseHost extends BaseSheetFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until the first attach or getContext call; it is created once and reused after that.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Holds the Hilt flag check. When it is true, getContext keeps returning the wrapper even
     * after the base context has become null.
     */
    public boolean contextAttached;
    /**
     * volatile so that the double-checked creation in obtainComponentManager publishes a fully
     * built manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Only injectOnce gives kind a different meaning; every other method runs the same steps
     * whatever its value.
     */
    public final int kind;
    public final Object componentLock = new Object();
    /**
     * Guards injectOnce so that a second attach does not inject again.
     */
    public boolean injected = false;

    /**
     * Only kind 1 skips the explicit reset. The field initializer already sets false, so injected
     * starts false for every kind.
     */
    public HiltBaseHost(int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.injected = false;
            return;
        }
    }

    /**
     * Called from both onAttach overloads and from getContext. The null check makes repeat calls
     * do nothing, so the first call fixes both the wrapper and the flag.
     */
    public final void ensureContextWrapperCreated() {
        switch (this.kind) {
            case 0:
                if (this.contextWrapper == null) {
                    Context context = super.getContext();
                    this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
                    // The flag is read from the base context, not from the wrapper.
                    this.contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
                    break;
                }
                break;
            default:
                if (this.contextWrapper == null) {
                    Context context2 = super.getContext();
                    this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context2, this);
                    this.contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
                    break;
                }
                break;
        }
    }

    /**
     * The flag is set before the component lookup. If generatedComponent throws, later attaches
     * will not retry the injection.
     */
    public final void injectOnce() {
        switch (this.kind) {
            case 0:
                if (!this.injected) {
                    this.injected = true;
                    // Reaches the singleton component through the fragment component and stores
                    // its LocalDataRepository in the subclass field. This requires kind 0 to be
                    // paired with an EditingSheetFragment, or the casts throw ClassCastException.
                    EditingSheetFragmentInjector injector = (EditingSheetFragmentInjector) generatedComponent();
                    ((EditingSheetFragment) this).equalizerRepository =
                            (LocalDataRepository) ((FragmentComponents) injector).singletonComponent.localDataRepositoryProvider.get();
                    break;
                }
                break;
            default:
                if (!this.injected) {
                    this.injected = true;
                    // nothing is injected here; the casts only check the component and fragment types
                    PlaylistAddFragmentInjector injector = (PlaylistAddFragmentInjector) generatedComponent();
                    PlaylistAddFragment fragment = (PlaylistAddFragment) this;
                    injector.getClass();
                    break;
                }
                break;
        }
    }

    @Override
    public final Object generatedComponent() {
        switch (this.kind) {
            case 0:
                // The first call builds the component through the lazily created manager; later
                // calls reuse that manager.
                return obtainComponentManager().generatedComponent();
            default:
                return obtainComponentManager().generatedComponent();
        }
    }

    @Override
    public final Context getContext() {
        switch (this.kind) {
            case 0:
                // Returns null only when there is no base context and the flag is off. In every
                // other case the wrapper is returned, built on demand.
                if (super.getContext() == null && !this.contextAttached) {
                    return null;
                }
                ensureContextWrapperCreated();
                return this.contextWrapper;
            default:
                if (super.getContext() == null && !this.contextAttached) {
                    return null;
                }
                ensureContextWrapperCreated();
                return this.contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (this.kind) {
            case 0:
                // Hilt's fragment factory receives the superclass factory as its delegate.
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            default:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

    @Override
    public final void onAttach(Context context) {
        switch (this.kind) {
            case 0:
                // super.onAttach runs first so that the base context exists when the wrapper is
                // built from it. Injection follows so that the fields are set before later
                // lifecycle callbacks.
                super.onAttach(context);
                ensureContextWrapperCreated();
                injectOnce();
                break;
            default:
                super.onAttach(context);
                ensureContextWrapperCreated();
                injectOnce();
                break;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        switch (this.kind) {
            case 0:
                {
                    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                    // The cloned inflater carries a Hilt context wrapper, so views inflated
                    // through it get a context tied to this fragment.
                    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
                }
            default:
                {
                    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
                }
        }
    }

    public final FragmentComponentManager obtainComponentManager() {
        switch (this.kind) {
            case 0:
                // Double-checked locking. The unlocked read skips the lock once the manager
                // exists, and the second read inside the lock stops two threads from each building
                // a manager.
                if (this.componentManager == null) {
                    synchronized (this.componentLock) {
                        if (this.componentManager == null) {
                            this.componentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                return this.componentManager;

            default:
                if (this.componentManager == null) {
                    synchronized (this.componentLock) {
                        if (this.componentManager == null) {
                            this.componentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                return this.componentManager;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        switch (this.kind) {
            case 0:
                {
                    super.onAttach(activity);
                    ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
                    // If a wrapper remains from an earlier attach, its activity must be the one
                    // now attaching; otherwise checkState throws IllegalStateException.
                    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                    ensureContextWrapperCreated();
                    injectOnce();
                    break;
                }
            default:
                {
                    super.onAttach(activity);
                    ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
                    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                    ensureContextWrapperCreated();
                    injectOnce();
                    break;
                }
        }
    }
}
