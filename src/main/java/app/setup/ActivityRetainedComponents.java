/*
 * AppComponents creates one of these for each activity-retained scope. It owns one retained
 * lifecycle and hands out builders for per-activity components, all of which share the application
 * component. Hilt asks it for a builder, sets the activity and builds.
 */
package app.setup;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hilt's activity-retained component under AppComponents: kept across an activity's configuration
 * changes, it builds each activity's ActivityComponents (Hilt's ActivityComponentManager asks it).
 */
public final class ActivityRetainedComponents implements ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    /**
     * Passed to every ActivityComponents this component builds, so all activities share one set of
     * singletons.
     */
    public final AppComponents appComponents;
    /**
     * Taken once per instance from Hilt's lifecycle factory, cast through Provider to call get, so
     * the same lifecycle is returned on every request.
     */
    private final ActivityRetainedLifecycle lifecycle =
            (ActivityRetainedLifecycle) ((Provider<?>) ActivityRetainedComponentManager_Lifecycle_Factory.create()).get();

    public ActivityRetainedComponents(AppComponents appComponents) {
        this.appComponents = appComponents;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // Each call returns a new builder. activity must be given a non-null activity before
        // build, or checkNotNull throws.
        return new ActivityComponentBuilder() {
            private Activity activity;

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = Preconditions.checkNotNull(activity);
                return this;
            }

            @Override
            public ActivityComponent build() {
                // Every build gives a new ActivityComponents tied to the shared AppComponents and
                // the activity that was set.
                return new ActivityComponents(appComponents, Preconditions.checkNotNull(activity));
            }
        };
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // Always the instance made when this component was created.
        return lifecycle;
    }
}
