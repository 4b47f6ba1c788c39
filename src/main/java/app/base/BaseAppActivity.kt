package app.base

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.setup.ActivityComponents
import app.setup.AppComponents
import com.elmeza.volume.booter.equalizer.vm.EditingViewModel
import com.elmeza.volume.booter.equalizer.vm.EqualizerViewModel
import com.elmeza.volume.booter.equalizer.vm.MainViewModel
import com.elmeza.volume.booter.equalizer.vm.PlaylistViewModel
import com.elmeza.volume.booter.equalizer.vm.PreviewViewModel
import com.elmeza.volume.booter.equalizer.vm.RingdroidViewModel
import com.elmeza.volume.booter.equalizer.vm.SearchViewModel
import com.elmeza.volume.booter.equalizer.vm.SleepTimerViewModel
import com.elmeza.volume.booter.equalizer.vm.SourcePlayingViewModel
import com.elmeza.volume.booter.equalizer.vm.VideoViewModel
import com.elmeza.volume.booter.equalizer.vm.WidgetDetailViewModel
import com.elmeza.volume.booter.equalizer.vm.VolumeViewModel
import app.equalizer.VolumeViewModel2
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt's activity base in short: the activity's component is built on first use, under the
 * application's component, and builds the components of the Hilt fragments attached here.
 */
abstract class BaseAppActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    private val activityComponent by lazy {
        ActivityComponents((application as GeneratedComponentManager<*>).generatedComponent() as AppComponents, this)
    }

    final override fun generatedComponent(): Any = activityComponent

    /**
     * Hilt's view-model factory in short: the view models the screens ask for, built from the
     * application component's repository and preferences.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val app = activityComponent.appComponents
            return viewModelFactory {
                initializer { MainViewModel(application, app.localDataRepositoryProvider.get(), app.appPreferencesProvider.get()) }
                initializer { VolumeViewModel(app.localDataRepositoryProvider.get()) }
                initializer { EqualizerViewModel(app.localDataRepositoryProvider.get(), app.appPreferencesProvider.get()) }
                initializer { PlaylistViewModel(application, app.localDataRepositoryProvider.get()) }
                initializer { PreviewViewModel(app.localDataRepositoryProvider.get()) }
                initializer { EditingViewModel(app.localDataRepositoryProvider.get()) }
                initializer { SleepTimerViewModel(app.localDataRepositoryProvider.get()) }
                initializer { WidgetDetailViewModel(application, app.localDataRepositoryProvider.get()) }
                initializer { SearchViewModel(app.localDataRepositoryProvider.get()) }
                initializer { VideoViewModel(application) }
                initializer { SourcePlayingViewModel(application, app.localDataRepositoryProvider.get()) }
                initializer { PreviewViewModel(app.localDataRepositoryProvider.get()) }
                initializer { RingdroidViewModel(application) }
                initializer { VolumeViewModel2() }
            }
        }
}
