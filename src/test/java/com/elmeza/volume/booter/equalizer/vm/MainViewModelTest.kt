/*
 * Builds MainViewModel from an AppComponents constructed directly over the Robolectric
 * application, and checks three asynchronous paths: a selected screen published after a delay,
 * song import followed by a library load, and the equalizer switch written to the settings
 * DataStore. Every wait is bounded by a 5000 ms timeout, so a value that never arrives fails the
 * test instead of hanging it.
 */
package com.elmeza.volume.booter.equalizer.vm

import android.content.Context
import app.setup.AppComponents
import app.ui.getSettings
import app.widget2.LocalDataRepository
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import state.FragmentsState
import state.SettingsState

@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val components = AppComponents(ApplicationContextModule(context))
    private val repository = components.localDataRepositoryProvider.get()
    private val viewModel = MainViewModel(context, repository, components.appPreferencesProvider.get())

    @Test
    fun aSelectedScreenIsPublishedAfterThePause() = runBlocking {
        viewModel.selectFragment(SettingsState)
        // Right after the call, the flow still holds the initial FragmentsState; the new screen
        // appears only later.
        assertEquals(FragmentsState, viewModel.fragmentsFlow.value)
        withTimeout(5000) { viewModel.fragmentsFlow.first { it == SettingsState } }
        // Makes the test return Unit, because JUnit 4 runs only methods that return void.
        Unit
    }

    @Test
    fun addedSongsAreStoredAndTheLibraryLoadPostsThem() {
        val song = Song(7L, "imported", "/sdcard/Download/imported.mp3", "audio/mpeg", "album", "artist", 100L, 20000L,
            null, 1L, 1L, -5555L, mutableListOf(), false, false, "Normal", true)
        viewModel.addSongs(arrayListOf(song))
        // addSongs returns before the insert lands, so the repository is polled every 20 ms.
        runBlocking { withTimeout(5000) { while (repository.getSongs().isEmpty()) kotlinx.coroutines.delay(20) } }
        viewModel.loadData()
        // Each round idles the main looper because the LiveData value is delivered on the main
        // thread.
        runBlocking { withTimeout(5000) { while (viewModel.songsLiveData.value == null) { ShadowLooper.idleMainLooper(); kotlinx.coroutines.delay(20) } } }
        val stored = viewModel.songsLiveData.value!!.single()
        assertEquals("imported", stored.name)
        // The isImportDevice flag set on the song survives the round trip through storage.
        assertTrue(stored.isImportDevice)
    }

    @Test
    fun theEqualizerSwitchIsStoredUnderTheKeyItsFlowReads() = runBlocking {
        val settings = getSettings(context).data
        viewModel.setEqualizerEnabled(false)
        // The raw preferences are read under the repository's own key, then isEqOnFlow must report
        // the same value.
        withTimeout(5000) { settings.first { it[LocalDataRepository.IS_EQ_ON_KEY] == false } }
        assertFalse(repository.isEqOnFlow.first())
        viewModel.setEqualizerEnabled(true)
        withTimeout(5000) { settings.first { it[LocalDataRepository.IS_EQ_ON_KEY] == true } }
        assertTrue(repository.isEqOnFlow.first())
    }
}
