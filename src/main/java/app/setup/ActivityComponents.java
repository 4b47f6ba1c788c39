/*
 * An activity component, made per activity by ActivityRetainedComponents. It supplies the
 * view-model factory inputs, injects SourcePlayingActivity and hands out fragment component
 * builders. Fragment components reach the application component directly. Their view-model factory
 * builds a map of providers from BaseAppActivity.viewModelMap and wraps it in a
 * ViewModelComponents that HiltViewModelFactory reads. Each builder needs its fragment or activity
 * set before build, since checkNotNull throws otherwise.
 */
package app.setup;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

import app.base.BaseAppActivity;
import app.base.BaseFragment;
import app.base.FragmentInjector;
import app.equalizer.ui2.ComponentEntryPoint;
import app.equalizer.ui2.PlayerCallback2;
import app.equalizer.ui.EqualizerFragmentInjector;
import app.equalizer.ui.EditingSheetFragmentInjector;
import app.equalizer.ui.PlaylistAddFragmentInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.Preconditions;

import com.elmeza.volume.booter.equalizer.ui.activity.SourcePlayingActivity;

/**
 * One activity's component under the application's AppComponents; it builds the component of each
 * Hilt fragment attached to the activity.
 */
public final class ActivityComponents implements ActivityComponent, GeneratedComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, app.vm.ViewModelFactoryEntryPoint,
        app.base.ActivityEntryPoint, dropbox.DropboxActivityInjector {

    /**
     * The application component and this component's activity; fragment components read both.
     */
    public final AppComponents appComponents;
    public final Activity activity;

    public ActivityComponents(AppComponents appComponents, Activity activity) {
        this.appComponents = appComponents;
        this.activity = activity;
    }

    /**
     * Hilt's view-model factory inputs of this activity (BaseHiltActivity): the names of the view models
     * ViewModelFactory makes and its component builder.
     */
    @Override
    public hiltvm.ViewModelFactoryInputs getFactoryInputs() {
        // Each call makes a new ViewModelScopeBuilder over the app component and this activity
        // component, while the list of view-model names is the shared static one.
        return new hiltvm.ViewModelFactoryInputs(BaseAppActivity.HILT_VIEW_MODELS, new di.ViewModelScopeBuilder(appComponents, this));
    }

    /** Hilt's field injection of the music source screen. */
    public void injectSourcePlayingActivity(SourcePlayingActivity activity) {
        // The preferences come from the app-wide DoubleCheck provider, so every activity receives
        // the same instance.
        activity.setPreferenceHelper(appComponents.appPreferencesProvider.get());
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // A new builder on each call. fragment must be called before build, because checkNotNull
        // throws on a null fragment in either step.
        return new FragmentComponentBuilder() {
            private Fragment fragment;

            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
                return this;
            }

            @Override
            public FragmentComponent build() {
                // Each build makes a new component for this fragment, linked back to this activity
                // component.
                return new FragmentComponents(ActivityComponents.this, Preconditions.checkNotNull(fragment));
            }
        };
    }

    /** One fragment's component. */
    public static final class FragmentComponents implements FragmentComponent, GeneratedComponent, FragmentInjector,
            PlayerCallback2, ComponentEntryPoint, EqualizerFragmentInjector, EditingSheetFragmentInjector,
            PlaylistAddFragmentInjector, app.equalizer.ui2.SeeAllFragmentInjector,
            DefaultViewModelFactories.FragmentEntryPoint, app.equalizer.ui2.MarkerInterface {

        public final ActivityComponents activityComponents;
        public final Fragment fragment;
        /** The application's component, which the Hilt bases read their bindings from. */
        public final AppComponents singletonComponent;

        FragmentComponents(ActivityComponents activityComponents, Fragment fragment) {
            this.activityComponents = activityComponents;
            this.fragment = fragment;
            // Copied from the activity component, so fragment code reaches singleton bindings
            // without going through the activity.
            this.singletonComponent = activityComponents.appComponents;
        }

        /** BaseFragment has no injected fields, so there is nothing to set. */
        @Override
        public void injectFragment(BaseFragment fragment) {
        }

        /** Hilt's fragment view-model factory: the keys and view models of BaseAppActivity.viewModelMap. */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // The map is rebuilt on every call from the activity's Application and the singleton
            // component.
            Map<String, Provider<ViewModel>> map =
                    BaseAppActivity.viewModelMap(activityComponents.activity.getApplication(), singletonComponent);
            // The map's keys tell Hilt which view models this factory serves; the builder below
            // supplies the component holding their providers.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                    activityComponents.activity.getApplication(), map.keySet(), new ViewModelComponentBuilder() {
                @Override
                public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                    // The handle is not stored; build uses only the captured map.
                    return this;
                }

                @Override
                public ViewModelComponent build() {
                    // Every build wraps the same map captured above, so all view models created
                    // through this factory draw from one set of providers.
                    return new ViewModelComponents(map);
                }
            });
        }
    }

    /** One view model's component: the map HiltViewModelFactory builds the asked-for view model from. */
    static final class ViewModelComponents implements ViewModelComponent, GeneratedComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        /**
         * Keyed by view-model class name and held as given, without a copy.
         */
        private final Map<String, Provider<ViewModel>> map;

        ViewModelComponents(Map<String, Provider<ViewModel>> map) {
            this.map = map;
        }

        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            // Returns the captured map as it stands; HiltViewModelFactory looks up the requested
            // class name in it.
            return map;
        }
    }
}
