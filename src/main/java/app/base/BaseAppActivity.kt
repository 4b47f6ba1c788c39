package app.base

import android.app.Application
import app.equalizer.VolumeViewModel2
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.enableSavedStateHandles
import app.vm.ViewModelFactory
import di.ViewModelScopeBuilder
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

    /**
     * Hilt's view-model factory: the app's Hilt view models through ViewModelFactory (Hilt's view-model
     * map written out), any other view model (SharedViewModel, VolumeViewModel2) through the default one.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val hiltFactory = ViewModelFactory(ViewModelScopeBuilder(activityComponent.appComponents, activityComponent))
            val defaultFactory = super.defaultViewModelProviderFactory
            return object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
                    if (modelClass.name in HILT_VIEW_MODELS) hiltFactory.create(modelClass, savedStateExtras(extras)) else defaultFactory.create(modelClass, extras)
            }
        }

    /**
     * The activity (1.2) and fragment (1.3) versions here hand a factory no owners in its extras, so
     * the saved state ViewModelFactory makes each view model's handle from is this activity's.
     */
    private fun savedStateExtras(extras: CreationExtras) = MutableCreationExtras(extras).apply {
        if (get(SAVED_STATE_REGISTRY_OWNER_KEY) == null) set(SAVED_STATE_REGISTRY_OWNER_KEY, this@BaseAppActivity)
        if (get(VIEW_MODEL_STORE_OWNER_KEY) == null) set(VIEW_MODEL_STORE_OWNER_KEY, this@BaseAppActivity)
    }

    init {
        enableSavedStateHandles()
    }

    companion object {
        /** The view models ViewModelFactory makes (its map's keys). */
        private val HILT_VIEW_MODELS = listOf(EditingViewModel::class.java, EqualizerViewModel::class.java,
            MainViewModel::class.java, PlaylistViewModel::class.java, PreviewViewModel::class.java,
            RingdroidViewModel::class.java, SearchViewModel::class.java, SleepTimerViewModel::class.java,
            SourcePlayingViewModel::class.java, VideoViewModel::class.java, VolumeViewModel::class.java,
            WidgetDetailViewModel::class.java).map { it.name }.toSet()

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
