/*
 * Checks song search and its history against the app's own database, reached through the
 * Hilt-generated AppComponents. Each test stores two songs with songDao, builds MainActivity,
 * opens the Music tab and taps its search button to push SearchFragment. Queries are typed into
 * the SearchView. The RecyclerViews are then measured and laid out by hand at 1080×1920 so their
 * rows exist to read and click. Picking a result writes a History row of category "song", and the
 * history shown for an empty query is compared with what historyDao returns.
 */
package app.equalizer.ui2

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import ads.CemAdManager
import app.setup.AppComponents
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.History
import com.elmeza.volume.booter.equalizer.data.model.entity.SongEntity
import com.elmeza.volume.booter.equalizer.ui.activity.MainActivity
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The search screen, opened from the Music tab's search button. */
@RunWith(RobolectricTestRunner::class)
class SearchFragmentTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The application is Hilt's generated one, so its component can be cast to AppComponents to
     * reach the same repository the screens use.
     */
    private val components = (context as GeneratedComponentManager<*>).generatedComponent() as AppComponents
    /**
     * A getter, so every access goes through the provider. Tests read and write this database
     * directly to arrange and check history.
     */
    private val database get() = components.localDataRepositoryProvider.get().database

    private fun idle() {
        // Twenty passes of drain-then-sleep, about 400 ms, give background queries time to post
        // their results. Unlike a condition wait, this always takes the full time.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Before
    fun startAsTheSplashLeavesIt() {
        createBoundPlayerService()
        CemAdManager.instance = CemAdManager(context)
    }

    /** Two library songs stored as the library scan stores them, then the search screen pushed. */
    private fun openSearch(): SearchFragment {
        // The two songs differ in id, title, path and artist, so a title query selects exactly
        // one. For example, "dawn" matches only id 7, which shows the match ignores case.
        database.songDao().insertSong(listOf(
            SongEntity(7L, "Dawn Chorus", "/music/dawn.mp3", "audio/mpeg", "Album", "Artist A", 1L, 60000L, 1L, 1L, "/music", -5555L, arrayListOf(), ""),
            SongEntity(8L, "Night Drive", "/music/night.mp3", "audio/mpeg", "Album", "Artist B", 2L, 60000L, 1L, 1L, "/music", -5555L, arrayListOf(), "")
        ))
        return searchFrom(Robolectric.buildActivity(MainActivity::class.java).setup().get())
    }

    private fun searchFrom(activity: MainActivity): SearchFragment {
        // openMusicTab is handed idle as its way to let the tab settle before the search button is
        // clicked.
        openMusicTab(activity, ::idle).binding.imgSearch.performClick()
        // Two rounds of idle, about 800 ms, are given for the push before the lookup. single()
        // fails unless exactly one SearchFragment was added.
        idle()
        idle()
        // The clock moves a second ahead before the screen's first tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        return activity.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().single()
    }

    private fun SearchFragment.type(text: String) {
        // Passing submit false exercises only the text-change path, as typing would.
        binding.svSearchMedia.setQuery(text, false)
        idle()
        // Under Robolectric a RecyclerView creates no child views until it is measured and laid
        // out, so getChildAt in the tests would find nothing without this.
        binding.rcvSearch.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        binding.rcvSearch.layout(0, 0, 1080, 1920)
    }

    /** The titles of the shown rows: tvName in a result row (item_search), tvTitle in a history row (item_history). */
    private fun rowTitles(list: androidx.recyclerview.widget.RecyclerView, title: Int = R.id.tvName): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // childCount is read after layout, so this lists the rows actually laid out, not the
        // adapter's count. The !! fails the test if a row lacks the given title view.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<AppCompatTextView>(title)!!.text.toString() }
    }

    /** Types [query] and taps the first result. */
    private fun SearchFragment.pick(query: String) {
        type(query)
        // Child 0 is the first result row, and clicking it stores a History entry.
        binding.rcvSearch.getChildAt(0).performClick()
        idle()
    }

    /** Leaves the search screen with back and opens it again. */
    private fun SearchFragment.reopen(): SearchFragment {
        val activity = requireActivity() as MainActivity
        // Back leaves the search screen and searchFrom pushes a new SearchFragment. The history
        // shown afterwards therefore comes from the database, not the old fragment's state.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        return searchFrom(activity)
    }

    /**
     * Only the "song" category is read, which is the category a pick writes.
     */
    private fun storedHistory() = database.historyDao().getHistoryByCategory("song")

    @Test
    fun typingPartOfATitleListsTheSongAndPickingItStoresItInTheHistory() {
        val fragment = openSearch()
        fragment.type("dawn")
        assertEquals(View.VISIBLE, fragment.binding.rcvSearch.visibility)
        assertEquals(listOf("Dawn Chorus"), rowTitles(fragment.binding.rcvSearch))

        fragment.binding.rcvSearch.getChildAt(0).performClick()
        idle()
        // The stored row copies the picked song's id, title and artist.
        assertEquals(listOf(History(7L, "Dawn Chorus", "Artist A", "song")), storedHistory())

        // Clearing the query shows the history with the picked song.
        fragment.type("")
        assertEquals(View.VISIBLE, fragment.binding.rcvHistory.visibility)
        assertEquals(listOf("Dawn Chorus"), rowTitles(fragment.binding.rcvHistory, R.id.tvTitle))
    }

    @Test
    fun theClearIconOfAHistoryRowDeletesIt() {
        // The row is stored before the screen opens, so the list must load it from the database.
        database.historyDao().insertHistory(History(8L, "Night Drive", "Artist B", "song"))
        val fragment = openSearch()
        fragment.type("")
        assertEquals(listOf("Night Drive"), rowTitles(fragment.binding.rcvHistory, R.id.tvTitle))

        // imgClear sits inside the history row, and the click goes to it, not to the row.
        fragment.binding.rcvHistory.getChildAt(0).findViewById<View>(R.id.imgClear)!!.performClick()
        idle()
        assertEquals(emptyList<History>(), storedHistory())
        // The delete reaches both the database and the list on screen.
        assertEquals(emptyList<String>(), rowTitles(fragment.binding.rcvHistory, R.id.tvTitle))
    }

    @Test
    fun theSearchScreenOpenedAgainShowsTheStoredHistoryAfterADeleteAndAfterTwoPicks() {
        var fragment = openSearch()
        fragment.pick("dawn")
        fragment.pick("night")
        fragment.type("")
        fragment.binding.rcvHistory.getChildAt(0).findViewById<View>(R.id.imgClear)!!.performClick()
        idle()
        // Dawn was picked, then Night, and clearing row 0 left only Night Drive stored. The shown
        // history therefore put Dawn Chorus first.
        assertEquals(listOf("Night Drive"), storedHistory().map { it.name })

        fragment = fragment.reopen()
        fragment.type("")
        assertEquals(listOf("Night Drive"), rowTitles(fragment.binding.rcvHistory, R.id.tvTitle))
        fragment.pick("dawn")
        fragment.pick("night")

        fragment = fragment.reopen()
        fragment.type("")
        // This compares with the stored order instead of fixed titles. Night Drive was picked
        // again, yet only two rows remain, so a repeat pick adds no duplicate.
        assertEquals(storedHistory().map { it.name }, rowTitles(fragment.binding.rcvHistory, R.id.tvTitle))
        assertEquals(2, storedHistory().size)
    }

    @Test
    fun aQueryThatMatchesNothingShowsAnEmptyList() {
        val fragment = openSearch()
        fragment.type("zzz")
        assertEquals(View.VISIBLE, fragment.binding.rcvSearch.visibility)
        // The adapter itself holds no items, not merely no laid-out rows, while the result list
        // stays visible instead of giving way to history.
        assertEquals(0, fragment.searchAdapter.itemCount)
        assertEquals(emptyList<String>(), rowTitles(fragment.binding.rcvSearch))
    }
}
