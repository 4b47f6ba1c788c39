package app.base

import android.app.Application
import app.equalizer.VolumeViewModel2
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel
import app.setup.ActivityComponents
import app.setup.AppComponents
import com.elmeza.volume.booter.equalizer.vm.EditingViewModel
import com.elmeza.volume.booter.equalizer.vm.EqualizerViewModel
import com.elmeza.volume.booter.equalizer.vm.MainViewModel
import com.elmeza.volume.booter.equalizer.vm.PlaylistViewModel
import com.elmeza.volume.booter.equalizer.vm.PreviewViewModel
import com.elmeza.volume.booter.equalizer.vm.RingdroidViewModel
import com.elmeza.volume.booter.equalizer.vm.SearchViewModel
import com.elmeza.volume.booter.equalizer.vm.SharedViewModel
import com.elmeza.volume.booter.equalizer.vm.SleepTimerViewModel
import com.elmeza.volume.booter.equalizer.vm.SourcePlayingViewModel
import com.elmeza.volume.booter.equalizer.vm.VideoViewModel
import com.elmeza.volume.booter.equalizer.vm.WidgetDetailViewModel
import com.elmeza.volume.booter.equalizer.vm.VolumeViewModel
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Provider

/**
 * Hilt's activity base in short: the activity's component is built on first use, under the
 * application's component, and builds the components of the Hilt fragments attached here.
 */
abstract class BaseAppActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    private val activityComponent by lazy {
        ActivityComponents((application as GeneratedComponentManager<*>).generatedComponent() as AppComponents, this)
    }

    final override fun generatedComponent(): Any = activityComponent

    /** Hilt's view-model factory in short: the view models of [viewModelMap]. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val map = viewModelMap(application, activityComponent.appComponents)
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    (map[modelClass.name] ?: throw IllegalArgumentException("No view model ${modelClass.name}")).get() as T
            }
        }

    companion object {
        private inline fun <reified T : ViewModel> MutableMap<String, Provider<ViewModel>>.add(noinline make: () -> T) {
            put(T::class.java.name, Provider(make))
        }

        /**
         * Hilt's view-model map in short: the view models the screens ask for, by class name, built
         * from the application component's repository and preferences.
         */
        @JvmStatic
        fun viewModelMap(application: Application, app: AppComponents): Map<String, Provider<ViewModel>> = buildMap {
            add { MainViewModel(application, app.localDataRepositoryProvider.get(), app.appPreferencesProvider.get()) }
            add { VolumeViewModel(app.localDataRepositoryProvider.get()) }
            add { SharedViewModel() }
            add { EqualizerViewModel(app.localDataRepositoryProvider.get(), app.appPreferencesProvider.get()) }
            add { PlaylistViewModel(application, app.localDataRepositoryProvider.get()) }
            add { PreviewViewModel(app.localDataRepositoryProvider.get()) }
            add { EditingViewModel(app.localDataRepositoryProvider.get()) }
            add { SleepTimerViewModel(app.localDataRepositoryProvider.get()) }
            add { WidgetDetailViewModel(application, app.localDataRepositoryProvider.get()) }
            add { SearchViewModel(app.localDataRepositoryProvider.get()) }
            add { VideoViewModel(application) }
            add { SourcePlayingViewModel(application, app.localDataRepositoryProvider.get()) }
            add { RingdroidViewModel(application) }
            add { VolumeViewModel2() }
        }
    }
}
