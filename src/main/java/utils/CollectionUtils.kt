/*
 * Thin Java-callable wrappers over Kotlin collection helpers, the app's debounced click and a
 * lifecycle scope, plus a bridge from a coroutine Deferred to a ListenableFuture. The bridge ties
 * the two together in both directions: the deferred's completion settles the future, and
 * cancelling the future cancels the deferred.
 */
package utils

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.extension.setSafeClickListener
import com.bumptech.glide.c_2
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.elmeza.volume.booter.equalizer.data.model.entity.SongEntity

/** Kotlin's collection helpers and the app's debounced click, as the Dropbox list calls them. */
object CollectionUtils {

    /** Sets [action] as the view's click, ignoring a click within 500 ms of the previous one. */
    @JvmStatic
    fun setClickSafe(view: View, action: (View) -> Unit) = view.setSafeClickListener(action)

    /** A new ArrayList of [items] (kotlin's toCollection(ArrayList())). */
    @JvmStatic
    fun <T> toArrayList(items: Collection<T>): ArrayList<T> = ArrayList(items)

    /** The songs that library rows stand for, in a new ArrayList (as MainViewModel.addSongs takes them). */
    @JvmStatic
    @JvmName("songsOf")
    fun toArrayList(rows: List<SongEntity>): ArrayList<Song> = rows.mapTo(ArrayList(), c_2::i)

    /** The activity's lifecycle-bound coroutine scope (app/ads2/InterstitialAdLoader loads in it). */
    fun lifecycleScope(owner: androidx.lifecycle.LifecycleOwner) = owner.lifecycleScope

    /** A future that [deferred]'s result or failure settles; cancelling it cancels [deferred] (app/topics/TopicsRepository). */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    @JvmStatic
    fun <T> asListenableFuture(deferred: kotlinx.coroutines.Deferred<T>): com.google.common.util.concurrent.ListenableFuture<T> {
        // A SettableFuture completes once, by set, setException or cancel.
        val future = androidx.work.impl.utils.futures.SettableFuture.create<T>()
        // Runs however the deferred finishes; failure is null only on success, so getCompleted
        // cannot throw on that branch.
        deferred.invokeOnCompletion { failure ->
            when (failure) {
                null -> future.set(deferred.getCompleted())
                is java.util.concurrent.CancellationException -> future.cancel(false)
                else -> future.setException(failure)
            }
        }
        // Runnable::run calls the listener on the thread that completed the future. When the
        // future was cancelled because the deferred was, the deferred.cancel() call has no further
        // effect.
        future.addListener({ if (future.isCancelled) deferred.cancel() }, Runnable::run)
        return future
    }
}
