/*
 * Drives the source picker under Robolectric through the application's own Hilt component, so each
 * test reads the stored playing source from the same LocalDataRepository the screen writes to.
 * Each test first sets up state: an installed launchable package, a THEME_ID setting, a song row,
 * a denied permission or a Wi-Fi quota count. It then opens the picker with openSourcePicker, taps
 * a tab or row, and polls with idleUntil until the asynchronous store write or restyle has
 * happened. The theme tests remove THEME_ID once their colour checks pass, so later steps run with
 * the key unset.
 */
package com.elmeza.volume.booter.equalizer.ui.activity

import android.Manifest
import android.content.ComponentName
import android.content.pm.PackageManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import ads.AdManager
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import app.ui.getSettings
import ads.getAppConfig
import ads.getInstance
import ads.maxWifiSongs
import app.equalizer.ui2.SongPickerFragment
import app.equalizer.ui2.TypeShowFragment
import app.setup.AppComponents
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.bumptech.glide.c_2
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The source picker, opened from MainActivity's source icon. */
@RunWith(RobolectricTestRunner::class)
class SourcePlayingActivityTest {
    /**
     * The Robolectric application, which the getter below also casts to the generated Hilt
     * component manager.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * A getter rather than a stored value, so every access resolves the repository again from the
     * application's generated component; the cast to AppComponents assumes that component type.
     */
    private val repository get() = ((context as GeneratedComponentManager<*>).generatedComponent() as AppComponents).localDataRepositoryProvider.get()
    /**
     * Takes only the first emission of sourcePlayingFlow, so it returns the value stored right now
     * and never waits for a change; idleUntil calls it repeatedly until the write has landed.
     */
    private fun storedSource() = runBlocking { repository.sourcePlayingFlow.first() }

    @Test
    fun thePartnerTabListsAnInstalledSpotifyAndPickingItStoresItsPackage() {
        // Package and activity names for a launcher entry of the partner app.
        val component = ComponentName("com.spotify.music", "com.spotify.music.MainActivity")
        // Registering the package, its activity and an ACTION_MAIN filter makes the package show
        // up in the picker's partner list; nonLocalizedLabel supplies the name the row displays.
        shadowOf(context.packageManager).apply {
            installPackage(PackageInfo().apply {
                packageName = component.packageName
                applicationInfo = ApplicationInfo().apply { packageName = component.packageName; nonLocalizedLabel = "Spotify" }
            })
            addActivityIfNotPresent(component)
            addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN))
        }
        // The stored light theme restyles the rows (SyncCoroutine's SourcePlayingCollector).
        runBlocking { getSettings(context).edit { it[intPreferencesKey("THEME_ID")] = 7 } }
        val picker = openSourcePicker()
        val tab = picker.firstFragment!!
        // Waits for both conditions, one row and theme mode 7, because the package list and the
        // theme reach the adapter separately.
        idleUntil { tab.adapter.itemCount == 1 && tab.adapter.mode == 7 }
        val name = tab.binding.sourceList.row(0).findViewById<android.widget.TextView>(com.elmeza.volume.booter.equalizer.R.id.tvName)!!
        assertEquals("Spotify", name.text.toString())
        // Under theme 7 the row name uses the black1D1E20 colour.
        assertEquals(ContextCompat.getColor(context, com.elmeza.volume.booter.equalizer.R.color.black1D1E20), name.currentTextColor)
        runBlocking { getSettings(context).edit { it.remove(intPreferencesKey("THEME_ID")) } }

        // Clicking the row stores its package name as the playing source, and that write is
        // asynchronous, hence the poll below.
        tab.binding.sourceList.row(0).performClick()
        idleUntil { storedSource() == "com.spotify.music" }
        assertEquals("com.spotify.music", storedSource())
    }

    @Test
    fun theMusicTabFollowsTheStoredTheme() {
        // The stored light theme darkens the music tab's title and rows (PairLaunchJob's ResultCollector kind 0).
        runBlocking { getSettings(context).edit { it[intPreferencesKey("THEME_ID")] = 7 } }
        val picker = openSourcePicker()
        // Tab index 1 is the music tab; its fragment exists only after selection, so the test
        // settles before reading secondFragment.
        picker.binding.tabLayout.getTabAt(1)!!.select()
        settle()
        val tab = picker.secondFragment!!
        idleUntil { tab.adapter.mode == 7 }
        assertEquals(ContextCompat.getColor(context, com.elmeza.volume.booter.equalizer.R.color.black1D1E20), tab.binding.titleView.currentTextColor)
        // createdFromResId compares the resource id the root background was inflated from, not the
        // pixels.
        assertEquals(com.elmeza.volume.booter.equalizer.R.drawable.bg_gradient_white, shadowOf(tab.binding.root.background).createdFromResId)
        runBlocking { getSettings(context).edit { it.remove(intPreferencesKey("THEME_ID")) } }
    }

    @Test
    fun pickingASongOfTheMusicLibraryStoresLocal() {
        val song = Song(id = 1L, name = "Dawn", path = "/music/Dawn.mp3", mimeType = "audio/mpeg", album = "Album", artist = "Artist",
            timestamp = 1L, duration = 60000L, albumId = 1L, artistId = 1L, playlistId = -5555L, listPlaylist = mutableListOf(),
            isVideo = false, eqName = "")
        // The song is written straight into the database, so the picker's song list has exactly
        // one entry to wait for.
        repository.database.songDao().insertSong(c_2.g(song))
        val picker = openSourcePicker()
        picker.tapSource("Music library")
        // single() also asserts that exactly one SongPickerFragment was added.
        val songs = picker.supportFragmentManager.fragments.filterIsInstance<SongPickerFragment>().single()
        idleUntil { songs.adapter.itemCount == 1 }

        songs.binding.sourceList.row(0).performClick()
        idleUntil { storedSource() == "LOCAL" }
        assertEquals("LOCAL", storedSource())
        // Picking a song also starts an activity whose intent carries the ACTION_PLAY_MUSIC extra.
        assertTrue(shadowOf(picker).nextStartedActivity.hasExtra("ACTION_PLAY_MUSIC"))
    }

    @Test
    fun theMusicLibraryAsksToReadSongsFirstAndOpensOnceAllowed() {
        val picker = openSourcePicker()
        // The permission is denied only after the picker is open, so the denial applies to the tap
        // that follows.
        shadowOf(context as android.app.Application).denyPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        picker.tapSource("Music library")
        val request = shadowOf(picker).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_MEDIA_AUDIO), request.requestedPermissions.toList())
        assertTrue(picker.supportFragmentManager.fragments.none { it is SongPickerFragment })

        // The denial is fed back by hand, the way Android would report it; the song list must
        // still not open.
        picker.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        settle()
        assertTrue(picker.supportFragmentManager.fragments.none { it is SongPickerFragment })
        // Once the permission is granted, the next tap opens the list straight away, exactly once.
        shadowOf(context as android.app.Application).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        picker.tapSource("Music library")
        assertEquals(1, picker.supportFragmentManager.fragments.filterIsInstance<SongPickerFragment>().size)
    }

    @Test
    fun aFreeUserAtTheWifiQuotaGetsThePremiumScreenAndNoTransfer() {
        val picker = openSourcePicker()
        // Sets the stored count to exactly maxWifiSongs, the boundary where the free quota is used
        // up; commit() writes synchronously, so the tap below already sees it.
        context.getSharedPreferences("com.fatherofapps.androidbase", Context.MODE_PRIVATE).edit()
            .putInt("SIZE_SONG_ADD_WIFI", AdManager.getInstance(picker).getAppConfig().maxWifiSongs).commit()
        picker.tapSource("Wi-Fi transfer")
        idleUntil { picker.supportFragmentManager.fragments.any { it is TypeShowFragment } }
        assertEquals(1, picker.supportFragmentManager.fragments.filterIsInstance<TypeShowFragment>().size)
        // At the quota only the premium fragment appears, and no transfer activity is started.
        assertNull(shadowOf(picker).nextStartedActivity)
    }
}
