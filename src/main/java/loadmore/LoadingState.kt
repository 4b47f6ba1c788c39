/*
 * Acts as a RecyclerView scroll listener that starts the next batch of rows when a downward scroll
 * brings the last visible row within five rows of the end. On each such scroll it records the item
 * count and the last visible position, choosing the lookup by layout manager type. Once it
 * triggers, it uses the callback's kind to pick one of five screen types, adds a loading row, and
 * posts a LoadMoreTask to the main looper after 3000 ms. The loading flag blocks further triggers
 * until the task side clears it through isLoading.
 */
package loadmore

import android.os.Handler
import android.os.Looper

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import screens.EntryFeedScreen
import screens.EntryListScreen
import screens.ItemFeedScreen
import screens.ItemListScreen
import screens.ItemPageScreen
import screens.LoadMoreCallback
import app.equalizer.ui2.LoadMoreTask

import kotlin.math.max

class LoadingState(val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {

    /**
     * The trigger fires when totalItemCount is at most the last visible position plus this value.
     * For example, with 40 items, position 35 triggers and position 34 does not.
     */
    val visibleThreshold = 5
    /**
     * Must be assigned before the first scroll that triggers, or the lateinit access throws. It is
     * cast to LoadMoreCallback, whose kind and screen choose the branch.
     */
    lateinit var mOnLoadMoreListener: ViewState
    var loading = false
    /** LoadMoreTask's name for loading: cleared once a batch is shown. */
    @set:JvmName("setIsLoading")
    var isLoading: Boolean
        get() = loading
        set(value) { loading = value }
    var lastVisiblePosition = 0
    var totalItemCount = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {


        // Upward and zero-distance scrolls are ignored, so only moving toward the end can trigger
        // a load.
        if (dy <= 0)
            return
        totalItemCount = layoutManager.itemCount
        // Casting to Any lets the check compile, because the declared type LinearLayoutManager is
        // unrelated to StaggeredGridLayoutManager.
        if ((layoutManager as Any) is StaggeredGridLayoutManager) {

            // A staggered grid reports one last position per span, so the largest of them is used.
            val lastPositions =
                ((layoutManager as Any) as StaggeredGridLayoutManager).findLastVisibleItemPositions(null)
            lastVisiblePosition = getMaxPosition(lastPositions)
        } else if (layoutManager is GridLayoutManager) {
            lastVisiblePosition =
                (layoutManager as GridLayoutManager).findLastVisibleItemPosition()
        } else {
            lastVisiblePosition =
                (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        }
        // Positions are still refreshed while a batch is pending; only the trigger is skipped.
        if (loading)
            return
        if (totalItemCount <= lastVisiblePosition + visibleThreshold) {
            val callback = (mOnLoadMoreListener as LoadMoreCallback)
            when (callback.kind) {
                0 -> {
                    val screen = (callback.screen as ItemListScreen)

                    val list: ArrayList<Any> = ArrayList()
                    val size: Int = screen.adapter.itemCount

                    // A batch is queued only while the adapter shows fewer rows than the screen
                    // holds in items.
                    if (size < screen.items.size) {
                        // The loading row shows only while a batch is coming.
                        screen.adapter.addLoadingItem()
                        val handler = Handler(Looper.getMainLooper())
                        // The task gets the current count and that count plus 100, for example 200
                        // and 300, along with the kind number. It runs on the main thread after
                        // 3000 ms.
                        handler.postDelayed(
                            LoadMoreTask(
                                size,
                                size + 100,
                                screen,
                                list,
                                0
                            ), 3000L
                        )
                    }
                    // This is set whether or not a task was posted, so every later trigger waits
                    // until isLoading is set back to false.
                    loading = true
                }
                1 -> {
                    val screen = (callback.screen as ItemPageScreen)
                    val list: ArrayList<Any> = ArrayList()
                    val size: Int = screen.adapter.itemCount

                    if (size < screen.items.size) {
                        // The loading row shows only while a batch is coming.
                        screen.adapter.addLoadingItem()
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed(
                            LoadMoreTask(
                                size,
                                size + 100,
                                screen,
                                list,
                                1
                            ), 3000L
                        )
                    }
                    loading = true
                }
                2 -> {
                    val screen = (callback.screen as EntryListScreen)
                    val adapter = screen.adapter

                    val list: ArrayList<Any> = ArrayList()
                    val size: Int = adapter.itemCount

                    // In every kind itemCount is read before the loading row is added.
                    if (size < screen.items.size) {
                        // The loading row shows only while a batch is coming.
                        Handler(Looper.getMainLooper()).post {
                            adapter.addLoadingItem()
                        }
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed(
                            LoadMoreTask(
                                size,
                                size + 100,
                                screen,
                                list,
                                2
                            ), 3000L
                        )
                    }
                    loading = true
                }
                3 -> {
                    val screen = (callback.screen as EntryFeedScreen)
                    val adapter = screen.adapter
                    val list: ArrayList<Any> = ArrayList()
                    val size: Int = adapter.itemCount

                    if (size < screen.items.size) {
                        // The loading row shows only while a batch is coming.
                        Handler(Looper.getMainLooper()).post {
                            adapter.addLoadingItem()
                        }
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed(
                            LoadMoreTask(
                                size,
                                size + 100,
                                screen,
                                list,
                                3
                            ), 3000L
                        )
                    }
                    loading = true
                }
                else -> {
                    val screen = (callback.screen as ItemFeedScreen)
                    val adapter = screen.adapter
                    val list: ArrayList<Any> = ArrayList()
                    val size: Int = adapter.itemCount

                    if (size < screen.items.size) {
                        // The loading row shows only while a batch is coming.
                        adapter.addLoadingItem()
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed(
                            LoadMoreTask(
                                size,
                                size + 100,
                                screen,
                                list,
                                4
                            ), 3000L
                        )
                    }
                    loading = true
                }
            }
        }
    }

    /** A finished list load: the items to show (FlowCollectorCoroutine). */
    class Result<T>(val objects: List<T>)

    /**
     * Returns the largest entry, for example 15 for [12, 15, 9]; an empty array gives 0.
     */
    private fun getMaxPosition(positions: IntArray): Int {
        var maxPosition = 0
        for (i in positions.indices) {
            // The first element seeds the maximum, so negative positions are compared correctly
            // and not held at the starting 0.
            maxPosition = if (i == 0) {
                positions[i]
            } else
                max(positions[i], maxPosition)
        }
        return maxPosition
    }

}
