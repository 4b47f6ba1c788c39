/*
 * Fetches, by class name, the providers for twelve view models from the map that
 * BaseAppActivity.viewModelMap builds from the activity's application. The map is built once per
 * instance. Each property holds a provider rather than a view model, and calling get on it is what
 * yields the view model.
 */
package app.setup

import androidx.lifecycle.ViewModel
import app.base.BaseAppActivity
import app.vm.ViewModelMapEntryPoint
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
import com.elmeza.volume.booter.equalizer.vm.VolumeViewModel
import com.elmeza.volume.booter.equalizer.vm.WidgetDetailViewModel
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider

/** The activity's component as ViewModelFactory names it. */
typealias CheckedItemAdapter = ActivityComponents

/**
 * Hilt's ViewModelComponent: a provider for each of the app's Hilt view models (those of
 * BaseAppActivity.viewModelMap), read by ViewModelFactory.
 */
class PlayerFragment(appComponents: AppComponents, adapter: CheckedItemAdapter) : GeneratedComponent, ViewModelMapEntryPoint {
    /**
     * Built before the properties below, which Kotlin initialises from top to bottom, so moving a
     * property above this line would make it read map while still null.
     */
    private val map = BaseAppActivity.viewModelMap(adapter.activity.application, appComponents)

    /**
     * The key is the class's full name; for example, EditingViewModel is looked up as
     * "com.elmeza.volume.booter.equalizer.vm.EditingViewModel". getValue throws
     * NoSuchElementException for a missing key, so every listed view model must be in the map when
     * this class is constructed.
     */
    private inline fun <reified T : ViewModel> provider(): Provider<ViewModel> = map.getValue(T::class.java.name)

    /**
     * All twelve lookups run in the constructor, so a missing entry fails at construction rather
     * than at first use.
     */
    val editingViewModel = provider<EditingViewModel>()
    val equalizerViewModel = provider<EqualizerViewModel>()
    val mainViewModel = provider<MainViewModel>()
    val playlistViewModel = provider<PlaylistViewModel>()
    val previewViewModel = provider<PreviewViewModel>()
    val ringdroidViewModel = provider<RingdroidViewModel>()
    val searchViewModel = provider<SearchViewModel>()
    val sleepTimerViewModel = provider<SleepTimerViewModel>()
    val sourcePlayingViewModel = provider<SourcePlayingViewModel>()
    val videoViewModel = provider<VideoViewModel>()
    val volumeViewModel = provider<VolumeViewModel>()
    val widgetDetailViewModel = provider<WidgetDetailViewModel>()
}
