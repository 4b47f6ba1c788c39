/*
 * Base for the app's Hilt activities that also supplies the view-model map: viewModelMap turns a
 * class name into a Provider that builds that view model from the application component's
 * repository and preferences, and the constructor turns on saved-state handles so those view
 * models can receive them. Java callers reach both companion members as plain statics.
 */
package app.base

import android.app.Application
import app.equalizer.VolumeViewModel2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.enableSavedStateHandles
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
import javax.inject.Provider

/**
 * The activities' Hilt base (BaseActivity's, as the other files name it): Hilt's written-out
 * BaseHiltActivity builds the activity's component through Hilt's ActivityComponentManager and makes
 * the view models through HiltViewModelFactory / ViewModelFactory. The saved-state handles those view
 * models get need the activity's saved-state registry set up for them.
 */
abstract class BaseAppActivity : BaseHiltActivity() {
    init {
        // enableSavedStateHandles only accepts a lifecycle that is still initialized or created,
        // so it is called from the constructor, before onCreate moves the lifecycle on.
        enableSavedStateHandles()
    }

    companion object {
        /** The view models ViewModelFactory makes (its map's keys). */
        @JvmField
        val HILT_VIEW_MODELS: Set<String> = listOf(EditingViewModel::class.java, EqualizerViewModel::class.java,
            MainViewModel::class.java, PlaylistViewModel::class.java, PreviewViewModel::class.java,
            RingdroidViewModel::class.java, SearchViewModel::class.java, SleepTimerViewModel::class.java,
            SourcePlayingViewModel::class.java, VideoViewModel::class.java, VolumeViewModel::class.java,
            WidgetDetailViewModel::class.java).map { it.name }.toSet()

        /**
         * Keys each entry by T's JVM class name, which the lambda's return type fixes, and wraps
         * the lambda in a Provider whose get runs it anew, so every get builds a fresh view model.
         * A second add for the same class would replace the first.
         */
        private inline fun <reified T : ViewModel> MutableMap<String, Provider<ViewModel>>.add(noinline make: () -> T) {
            put(T::class.java.name, Provider(make))
        }

        /**
         * Hilt's view-model map in short: the view models the screens ask for, by class name, built
         * from the application component's repository and preferences.
         */
        @JvmStatic
        fun viewModelMap(application: Application, app: AppComponents): Map<String, Provider<ViewModel>> = buildMap {
            // Each lambda reads the repository and preferences providers only when its Provider is
            // asked, so building the map creates no view model and touches no repository.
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
            // VolumeViewModel2 lives in app.equalizer, so its key differs from VolumeViewModel's
            // and the two entries coexist.
            add { VolumeViewModel2() }
        }
    }
}
