package app.vm

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.network.AnalyticsReport
import app.setup.AppComponents
import app.setup.CheckedItemAdapter
import app.setup.PlayerFragment
import coroutine.EqualizerToggleLogger
import com.google.android.gms.internal.ads.fq1
import com.google.android.gms.internal.measurement.h4_2
import di.ViewModelScopeBuilder
import javax.inject.Provider as HiltViewModelProvider
import java.io.Closeable

/**
 * Builds view models through the extras-based create path. It reads the view model key and a
 * SavedStateHandle from the creation extras, stores the handle and a new EqualizerFragment on the
 * shared component, then gets a PlayerFragment whose fields supply one provider for each of the
 * twelve listed view model classes. The requested class's name selects a provider, and the
 * instance it returns comes back with a closeable that closes the EqualizerFragment when the view
 * model is cleared. Each call overwrites the handle and owner held by component, and the
 * one-argument create always throws.
 */
class ViewModelFactory(val component: ViewModelScopeBuilder) :
    ViewModelProvider.OnRequeryFactory(), ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A class with a canonical name gets UnsupportedOperationException, and a local or
        // anonymous class, whose canonical name is null, gets IllegalArgumentException, so this
        // overload never returns.
        if (modelClass.canonicalName != null) {
            throw UnsupportedOperationException(
                "AbstractSavedStateViewModelFactory constructed with empty constructor supports only calls to create(modelClass: Class<T>, extras: CreationExtras)."
            )
        }
        throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    }

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // The provider normally supplies this key, and a missing key stops creation before any
        // state on component changes.
        val key = extras[ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY] ?: throw IllegalStateException(
            "VIEW_MODEL_KEY must always be provided by ViewModelProvider"
        )
        val handle = extras.createSavedStateHandle()
        return create(key, modelClass, handle)
    }

    /**
     * Requery needs no extra work here.
     */
    override fun onRequery(viewModel: ViewModel) {
    }

    private fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        val viewModel = EqualizerFragment()

        /********** Attaching SavedStateHandle **************/
        (component as AnalyticsReport).savedStateHandle = handle
        // Must run after the handle is stored above, so component holds both the handle and this
        // fragment before providers are obtained from it.
        component.owner = viewModel


        // The PlayerFragment is built from the component's parts, and its view model fields fill
        // the table below.
        val activity = EqualizerToggleLogger.get(
            ViewModelMapEntryPoint::class.java, PlayerFragment(
                component.appComponents as AppComponents,
                component.adapter as CheckedItemAdapter
            )
        ) as PlayerFragment

        // View model providers keyed by the view model's class name
        h4_2.d(12, "expectedSize")
        val vmProvidersMap = fq1(12)
        vmProvidersMap.q("com.elmeza.volume.booter.equalizer.vm.EditingViewModel", activity.editingViewModel)
        vmProvidersMap.q("com.elmeza.volume.booter.equalizer.vm.EqualizerViewModel", activity.equalizerViewModel)
        vmProvidersMap.q("com.elmeza.volume.booter.equalizer.vm.MainViewModel", activity.mainViewModel)
        vmProvidersMap.q("com.elmeza.volume.booter.equalizer.vm.PlaylistViewModel", activity.playlistViewModel)
        vmProvidersMap.q("com.elmeza.volume.booter.equalizer.vm.PreviewViewModel", activity.previewViewModel)
        vmProvidersMap.q("com.elmeza.volume.booter.equalizer.vm.RingdroidViewModel", activity.ringdroidViewModel)
        vmProvidersMap.q("com.elmeza.volume.booter.equalizer.vm.SearchViewModel", activity.searchViewModel)
        vmProvidersMap.q("com.elmeza.volume.booter.equalizer.vm.SleepTimerViewModel", activity.sleepTimerViewModel)
        vmProvidersMap.q("com.elmeza.volume.booter.equalizer.vm.SourcePlayingViewModel", activity.sourcePlayingViewModel)
        vmProvidersMap.q("com.elmeza.volume.booter.equalizer.vm.VideoViewModel", activity.videoViewModel)
        vmProvidersMap.q("com.elmeza.volume.booter.equalizer.vm.VolumeViewModel", activity.volumeViewModel)
        vmProvidersMap.q("com.elmeza.volume.booter.equalizer.vm.WidgetDetailViewModel", activity.widgetDetailViewModel)

        val vmProviders = vmProvidersMap.n()

        // Lookup uses Class.name, so a request for EqualizerViewModel matches the second entry,
        // and any class not listed ends in IllegalStateException.
        val provider = vmProviders[modelClass.name] as HiltViewModelProvider<*>?
            ?: throw IllegalStateException(
                "Expected the @HiltViewModel-annotated class '${modelClass.name}' to be available in the multi-binding of @HiltViewModelMap but none was found."
            )

        val hiltViewModel = provider.get() as ViewModel

        // Ties the fragment's close to the returned view model's lifetime, so the fragment is
        // closed when the view model is cleared.
        val closeable = Closeable(viewModel::close)
        hiltViewModel.addCloseable(closeable)
        @Suppress("UNCHECKED_CAST")
        return hiltViewModel as T
    }

}
