/*
 * Routes a click to one of nine actions picked by the integer kind. Because target and data are
 * typed Any, each branch casts them to the pair of types that kind expects, and a mismatched pair
 * throws ClassCastException. Kinds 0 and 2–6 forward a list-row click to an adapter callback, and
 * kind 1 marks a theme selected. Kind 7 sends a typed number to the booster service's visualizer,
 * and any other kind starts adding the selected video from AddFragment. The listener keeps no
 * state beyond its three constructor values.
 */
package app.adapter

import android.util.Log
import android.view.View
import android.widget.EditText
import adapters.BindingImageViewHolder
import adapters.CharacterViewHolder
import adapters.ImageViewHolder
import adapters.ThumbnailViewHolder
import adapters.VipViewHolder
import app.ui.UiHelper
import app.binding.FragmentSourceBinding
import app.db.schema.FragmentBinding
import app.equalizer.ui2.AddFragment
import app.equalizer.ui2.VolumeFragment
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.AppInstalled
import com.elmeza.volume.booter.equalizer.data.model.entity.ListWidgetItem
import com.elmeza.volume.booter.equalizer.data.model.entity.Theme
import com.elmeza.volume.booter.equalizer.service.VolumeBoosterService
import kotlin.random.Random
import state.PlaylistActions

// [kind] selects which of the shared click actions this listener performs.
class ClickHandler2(
    val target: Any,
    val kind: Int,
    val data: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {

            0 -> run {
                val adapter = target as HistoryAdapter
                val app = data as AppInstalled
                // indexOf finds the row by equality and gives -1 when the app is not in items; the
                // callback is skipped entirely if onItemClick is null.
                adapter.onItemClick?.invoke(app, adapter.items.indexOf(app))
            }

            1 -> run {
                val theme = target as Theme
                val fragment = data as ThemeAdapter
                // Only this theme's flag is set; notifyDataSetChanged then redraws every row of
                // the adapter.
                theme.isSelected = true
                fragment.notifyDataSetChanged()
            }

            2 -> run {
                val adapter = target as WidgetListAdapter
                val holder = data as CharacterViewHolder
                // The second argument tells kinds 2 and 3 apart: the SQUARE ordinal for a
                // CharacterViewHolder row, the RECTANGLE ordinal for an ImageViewHolder row.
                adapter.clickListener?.invoke(
                    holder.absoluteAdapterPosition,
                    ListWidgetItem.Type.SQUARE.ordinal
                )
            }

            3 -> run {
                val adapter = target as WidgetListAdapter
                val holder = data as ImageViewHolder
                adapter.clickListener?.invoke(
                    holder.absoluteAdapterPosition,
                    ListWidgetItem.Type.RECTANGLE.ordinal
                )
            }

            4 -> run {
                val adapter = target as WidgetListAdapter2
                val holder = data as VipViewHolder
                // The holder must still be bound: an unbound holder reports
                // RecyclerView.NO_POSITION (-1), and items[-1] throws.
                adapter.clickListener?.invoke(
                    adapter.items[holder.absoluteAdapterPosition]
                )
            }

            5 -> run {
                val adapter = target as WidgetListAdapter2
                val holder = data as BindingImageViewHolder
                adapter.clickListener?.invoke(
                    adapter.items[holder.absoluteAdapterPosition]
                )
            }

            6 -> run {
                val adapter = target as WidgetListAdapter2
                val holder = data as ThumbnailViewHolder
                adapter.clickListener?.invoke(
                    adapter.items[holder.absoluteAdapterPosition]
                )
            }

            7 -> run {
                val binding = target as FragmentBinding
                val fragment = data as VolumeFragment

                // editText is cast to EditText to read its current text.
                val text = (binding.editText as EditText).text.toString()

                val service : VolumeBoosterService = fragment.getBoosterService()
                // Empty or non-numeric text sets no level.
                val value = text.toIntOrNull() ?: return@run

                Log.d("VolumeScreen", "Vào đây: $value ${service.visualizerView}" )
                // For text "75", value is 75, so setLevel(75) runs and then setPlaying(true); for
                // "7a" the parse gives null and the branch returns first. A null visualizerView
                // turns both calls into no-ops.
                service.visualizerView?.setLevel(value)
                service.visualizerView?.setPlaying(true)
            }

            else -> run {
                val fragment = target as AddFragment
                val binding = data as FragmentSourceBinding

                // The number of selected videos picks the action: none pops the back stack,
                // exactly one is added, and two or more show a toast.
                when (fragment.listVideoSelected.size) {

                    0 -> run {
                        fragment.parentFragmentManager.popBackStack()
                    }

                    1 -> run {
                        // This listener never turns the button on again.
                        binding.btnAdd.isEnabled = false

                        // Converted and selected videos are matched by name equality, and the
                        // first match wins.
                        for (n in fragment.listVideoConverted.indices) {
                            if (fragment.listVideoConverted[n].name == fragment.listVideoSelected.first().name) {
                                // If the fragment has no context, no song is inserted, but the
                                // selection is still cleared and the click ends.
                                fragment.context?.let {
                                    // Each insert gets a fresh random Long id; if createSongEntity
                                    // returns null, nothing is inserted.
                                    val entity = UiHelper.createSongEntity(
                                        it,
                                        Random.nextLong(),
                                        fragment.listVideoConverted[n]
                                    )
                                    entity?.also { songEntity ->
                                        fragment.songViewModel.insertSongs(
                                            PlaylistActions,
                                            listOf(
                                                com.bumptech.glide.c_2.i(songEntity)
                                            )
                                        )
                                    }
                                }

                                // Already converted: the selection is done, nothing left to extract.
                                fragment.listVideoSelected.clear()
                                // This is a non-local return out of the inline run lambdas, so it
                                // ends onClick itself and skips the extraction below.
                                return
                            }
                        }

                        for (file in fragment.listVideoConverted) {
                            if (file.name == fragment.listVideoSelected.first().name) {
                                fragment.listVideoSelected.clear()
                            }
                        }

                        // This step is reached only when no converted name matched. The audio goes
                        // to outputFolder/name.mp3, so for folder /x/out and name clip the path is
                        // /x/out/clip.mp3.
                        val vm = fragment.videoViewModel
                        val videoInfo = fragment.listVideoSelected.first()
                        val outPath =
                            "${fragment.outputFolder?.absolutePath}/${fragment.listVideoSelected.first().name}.mp3"

                        vm.extractAudio(videoInfo.path, outPath, true, false)
                    }

                    else -> run {
                        // With no attached activity, no toast is shown.
                        val activity = fragment.activity
                        activity?.also {
                            UiHelper.showToast(
                                it,
                                fragment.getString(R.string.cannot_add_multi_video)
                            )
                        }
                    }
                }
            }
        }
    }
}
