/*
 * Acts as a single javax.inject Provider whose kind selects what get() builds. Kind 0 builds a
 * LocalDataRepository from the context and from the database and preferences taken from the
 * module's providers. Kind 1 builds a Room AppDatabase, and kind 2 builds AppPreferences. Each
 * get() creates a new object, so any sharing depends on how the module's providers are held.
 */
package app.setup

import com.elmeza.volume.booter.equalizer.data.database.AppDatabase
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import javax.inject.Provider as HiltViewModelProvider
import androidx.room.Room as DatabaseBuilders
import dagger.internal.Preconditions
import app.settings.AppPreferences
import app.widget2.LocalDataRepository

internal class ServiceProvider(moduleComponent: AppComponents, kind: Int) : HiltViewModelProvider<Any> {
    private val kind: Int
    private val module: AppComponents
    public override fun get(): Any {
        // kind is checked only here, so an unknown value fails with AssertionError on the first
        // get(), not at construction.
        when (kind) {
            0 -> {
                val applicationUtils = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule)
                // Throws NullPointerException if the context module yields no context.
                Preconditions.checkNotNull(applicationUtils)
                val appDatabaseInstance = module.databaseProvider.get() as AppDatabase
                val appPreferencesInstance = module.appPreferencesProvider.get() as AppPreferences
                return LocalDataRepository(applicationUtils, appDatabaseInstance, appPreferencesInstance)
            }
            1 -> {
                val applicationUtils2 = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule)
                Preconditions.checkNotNull(applicationUtils2)
                val builder = DatabaseBuilders.databaseBuilder(applicationUtils2,
                    AppDatabase::class.java, "volume_booster_2023")
                // When the schema version changes with no migration, Room drops and recreates the
                // tables, losing stored data.
                builder.fallbackToDestructiveMigration()
                // Lifts Room's check against running queries on the main thread.
                builder.allowMainThreadQueries()
                return builder.build() as AppDatabase
            }
            2 -> {
                val applicationUtils3 = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule)
                Preconditions.checkNotNull(applicationUtils3)
                return AppPreferences(
                    applicationUtils3)
            }
            else -> throw AssertionError(kind)
        }
    }

    init {
        this.kind = kind
        this.module = moduleComponent
    }
}
