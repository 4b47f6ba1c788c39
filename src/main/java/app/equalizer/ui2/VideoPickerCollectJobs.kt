/*
 * Three suspend blocks that ReloadAllJob runs for VideoPickerFragment, plus the alias and block
 * factory that tie them to SleepTimerLifecycleCollector. The third job writes LoadingState.Result
 * values into the video view model's flow, and the first collects that flow into the rows. The
 * second hands extraction events to onConvert. The continuations passed in are ignored.
 */
package app.equalizer.ui2

import androidx.lifecycle.asFlow
import loadmore.LoadingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kotlin.coroutines.Continuation

/** ReloadAllJob's first job: the video list state into the rows (FlowCollectorCoroutine). */
class VideoPickerFirstCollectJob(private val fragment: VideoPickerFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.collectFlow()
}

/** ReloadAllJob's second job: the audio extraction's progress. */
class VideoPickerSecondCollectJob(private val fragment: VideoPickerFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.videoViewModel().events.collect { fragment.onConvert(it) }
}

/** ReloadAllJob's third job: the video table, then each new media scan, as the list state. */
class VideoPickerThirdCollectJob(private val fragment: VideoPickerFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val mainViewModel = fragment.mainViewModel
        // The table is read on Dispatchers.IO, and its rows are published as soon as the read
        // returns, before the live data is observed.
        val videos = withContext(Dispatchers.IO) { mainViewModel.repository.getVideos() }
        fragment.getViewModel().flow.value = LoadingState.Result(fragment.videoRows(videos))
        // asFlow delivers the live data's current value on start if it holds one, so a scan result
        // already held replaces the table rows. Each later scan replaces them the same way. This
        // collect only ends when the coroutine is cancelled.
        mainViewModel.videosLiveData.asFlow().collect { fragment.getViewModel().flow.value = LoadingState.Result(fragment.videoRows(it)) }
    }
}

/** The video picker as the add-video screen names it (MediaLoaderFactory.newAddFragment: IS_ADD). */
typealias AddFragment = VideoPickerFragment

/** The block SleepTimerLifecycleCollector repeats while the picker's view is CREATED: ReloadAllJob's three jobs. */
@Suppress("UNCHECKED_CAST")
fun sleepTimerBlock(fragment: AddFragment) = ReloadAllJob(fragment, null) as suspend CoroutineScope.() -> Unit
