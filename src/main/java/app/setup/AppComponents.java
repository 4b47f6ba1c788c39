/*
 * The root component, built from the application-context module. It creates three singleton
 * providers that build their objects lazily and hands out builders for service and
 * activity-retained components. Activity-retained and activity components receive this instance
 * and read its providers, so all of them share the same database, preferences and repository.
 */
package app.setup;

import app.settings.AppPreferences;
import app.widget2.LocalDataRepository;

import com.elmeza.volume.booter.equalizer.data.database.AppDatabase;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import java.util.Collections;
import java.util.Set;
import javax.inject.Provider;

/**
 * The application's singleton component: one database, one preferences object and one repository,
 * each built on first use by a ServiceProvider (kind 0 repository, 1 database, 2 preferences).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AppComponents implements GeneratedComponent,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {

    // Kept for providers that need the application context.
    public final ApplicationContextModule contextModule;
    public final Provider<LocalDataRepository> localDataRepositoryProvider;
    public final Provider<AppDatabase> databaseProvider;
    public final Provider<AppPreferences> appPreferencesProvider;

    public AppComponents(ApplicationContextModule contextModule) {
        this.contextModule = contextModule;
        // DoubleCheck.provider builds on the first get, under a lock, and returns that same object
        // on every later get, so each kind is created at most once.
        this.databaseProvider = DoubleCheck.provider((Provider) new ServiceProvider(this, 1));
        // The same preferences instance is handed to every activity, as
        // injectSourcePlayingActivity shows.
        this.appPreferencesProvider = DoubleCheck.provider((Provider) new ServiceProvider(this, 2));
        this.localDataRepositoryProvider = DoubleCheck.provider((Provider) new ServiceProvider(this, 0));
    }

    /** No module sets the flag, so Hilt fragments keep its default getContext behaviour. */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
        // ServiceComponentImpl builds service components from this component.
        return ServiceComponentImpl.builder(this);
    }

    /** Hilt's activity-retained component of each activity (ActivityRetainedComponents). */
    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // A lambda builder: each build makes a new ActivityRetainedComponents that shares this
        // component.
        return () -> new ActivityRetainedComponents(this);
    }
}
