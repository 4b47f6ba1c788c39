/*
 * Routes clicks and resource updates for EditingSheetFragment through one handler picked by id.
 * Ids 0 to 6 receive a View and act on clicks, and any other id receives a Resource and copies its
 * data into the fragment. Click actions toggle the enabled flag and save it in the background,
 * open a themed sheet or dialog, or switch the selected tab. Every click except the toggle
 * vibrates.
 */
package app.equalizer.ui

import android.view.View
import com.elmeza.volume.booter.equalizer.data.model.entity.Equalizer
import com.elmeza.volume.booter.equalizer.ui.custom.EditingSeekBarView
import com.elmeza.volume.booter.equalizer.vm.EditingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import coroutine.updateBass
import coroutine.updateVirtualizer
import kotlin.jvm.internal.Lambda
import app.equalizer.UpdateEnabledTask
import q9.ViewModelScopes
import state.Resource
import state.SelectTabFirst
import state.SelectTabNone
import state.SelectTabSecond
import state.SelectTabThird

/**
 * Ids 0 to 6 handle view clicks, the others handle resource updates.
 */
class EditingClickHandler(
    val fragment: EditingSheetFragment,
    val id: Int
) : Lambda<Any?>(1), (Any?) -> Any? {
    fun handleClick(view: View) {
        when (id) {
            0 -> {
                // The flag is flipped first and read afterwards, so the task gets the new value.
                // isUpdating is set before the task is launched.
                fragment.isEnabled = !fragment.isEnabled
                fragment.isUpdating = true
                val model: EditingViewModel = fragment.getEditingViewModel()
                val enabled = fragment.isEnabled
                ViewModelScopes.scopeOf(model).launch(
                    Dispatchers.IO,
                    block = UpdateEnabledTask(model, enabled, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
                )
            }

            1 -> {
                val themeId = fragment.themeId
                val sheet = ThemedBottomSheet()
                sheet.arguments = com.bumptech.glide.c_2.d(Pair("THEME_ID", themeId))
                if (!sheet.isShowing) {
                    sheet.show(fragment.childFragmentManager, "DIALOG")
                }
                fragment.vibrate(true)
            }

            2 -> {
                val themeId = fragment.themeId
                val dialog = ThemedDialog()
                dialog.arguments = com.bumptech.glide.c_2.d(Pair("THEME_ID", themeId))
                if (!dialog.isShowing) {
                    dialog.show(fragment.childFragmentManager, "DIALOG")
                }
                fragment.vibrate(true)
            }

            3 -> {
                fragment.getEditingViewModel().onEvent(SelectTabNone)
                // Each tab event is paired with a fragment index: none is -1, and first, second
                // and third are 0, 1 and 2. Id 6 reaches the else branch.
                fragment.selectedTab = -1
                fragment.vibrate(true)
            }

            4 -> {
                fragment.getEditingViewModel().onEvent(SelectTabFirst)
                fragment.selectedTab = 0
                fragment.vibrate(true)
            }

            5 -> {
                fragment.getEditingViewModel().onEvent(SelectTabSecond)
                fragment.selectedTab = 1
                fragment.vibrate(true)
            }

            else -> {
                fragment.getEditingViewModel().onEvent(SelectTabThird)
                fragment.selectedTab = 2
                fragment.vibrate(true)
            }
        }
    }

    /**
     * Ids 7 and 8 need a non-null resource and act only when its status is 2 and its data is a
     * non-null Equalizer. Both then store that Equalizer as selectedEqualizer.
     */
    fun onUpdate(resource: Resource<*>?) {
        when (id) {
            7 -> {
                if (resource!!.status != 2) return
                val data = resource.data as Equalizer? ?: return
                fragment.selectedEqualizer = data
                fragment.binding.tvEq.text = "EQ: ${data.name}"
                fragment.showEqualizerInfo(data)
            }

            8 -> {
                if (resource!!.status != 2) return
                val data = resource.data as Equalizer? ?: return
                fragment.selectedEqualizer = data
                val binding = fragment.binding
                (binding.seekBarBass as EditingSeekBarView).setProgress(data.bass / 10)
                (binding.seekBarVirtualizer as EditingSeekBarView).setProgress(data.virtualizer / 10)
                updateBass(data.bass)
                updateVirtualizer(data.virtualizer)
            }

            else -> {
                if (resource == null) return
                // Any other id replaces the whole speed list. Null data leaves the list empty, and
                // a null resource leaves the old list in place.
                fragment.speeds.clear()
                @Suppress("UNCHECKED_CAST")
                fragment.speeds.addAll(resource.data as List<Float>? ?: emptyList())
            }
        }
    }

    /**
     * The id decides the cast, not the argument, so a View passed to an update id throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (id) {
            0, 1, 2, 3, 4, 5, 6 -> handleClick(p1 as View)
            else -> onUpdate(p1 as Resource<*>?)
        }
        return Unit
    }
}
