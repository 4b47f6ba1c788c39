/*
 * Routes each value from the fragment's flows by caseId. A theme number is stored on the adapter
 * and, while the fragment has a context, repaints the background, and for one theme also the
 * search bar and header. A Uri is only kept on the fragment. A non-empty audio list refills the
 * fragment's items, rebinds the adapter and its action callback to the recycler view, and then
 * asks the view model to load audios.
 */
package app.equalizer.ui2

import android.net.Uri
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.SongActionCallback
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.vm.RingdroidViewModel
import kotlinx.coroutines.flow.FlowCollector
import util.RecyclerViewUtil

// caseId picks the flow handled here: 0 = theme, 1 = picked uri, otherwise the audio list.
class ViewStateCollector(val fragment: PlayerFragment, val caseId: Int) : FlowCollector<Any?> {

    /**
     * Each case casts the value to its expected type, so a value of another type throws
     * ClassCastException here.
     */
    override suspend fun emit(value: Any?) {
        when (caseId) {
            0 -> {
                // Any Number is accepted, so 7L and 7 both become theme 7.
                val theme = (value as Number).toInt()
                val model = fragment.adapter

                when (model.mode) {
                    0 -> model.themeId = theme
                    else -> model.themeId = theme
                }

                // With no context, the theme is already saved on the adapter, but no drawables are
                // applied.
                val def = fragment.context ?: return
                val binding = fragment.binding

                // Themes outside 6–10 leave the current background as it is. Only theme 7 also
                // recolors the search field, icons and title for a light background.
                when (theme) {
                    6 -> {
                        binding.root.background = ContextCompat.getDrawable(def, R.drawable.bg_gradient_black)
                    }

                    7 -> {
                        binding.root.background =
                            ContextCompat.getDrawable(def, R.drawable.bg_gradient_white)
                        (binding.searchContainer as ConstraintLayout).background = ContextCompat.getDrawable(
                            def,
                            R.drawable.bg_shadow_white_right_bottom
                        )
                        (binding.searchIcon as AppCompatImageView).setColorFilter(
                            ContextCompat.getColor(
                                def,
                                R.color.gray8E98B1
                            )
                        )
                        val sv: SearchView = binding.searchView as SearchView
                        // The hint is built as an HTML font span, so it takes the same gray as the
                        // search icon tint.
                        sv.queryHint =
                            Html.fromHtml(
                                "<font color=#8E98B1>${fragment.getString(R.string.search)}</font>",
                                0
                            )
                        // A failed cast is only logged, and the back icon and title below are
                        // still recolored.
                        try {
                            val textView = (fragment.binding.searchView as SearchView)
                                .findViewById<View>(R.id.search_src_text) as EditText
                            textView.setTextColor(ContextCompat.getColor(def, R.color.black1D1E20))
                        } catch (e: ClassCastException) {
                            Log.e("Error", "cannot convert search view to edit view")
                        }
                        (binding.backIcon as AppCompatImageView).setColorFilter(ContextCompat.getColor(def, R.color.black1D1E20))
                        (binding.titleText as AppCompatTextView).setTextColor(ContextCompat.getColor(def, R.color.black1D1E20))
                    }

                    8 -> binding.root.background = ContextCompat.getDrawable(def, R.drawable.bg_brick)
                    9 -> binding.root.background =
                        ContextCompat.getDrawable(def, R.drawable.bg_gradient_purple)

                    10 -> binding.root.background = ContextCompat.getDrawable(def, R.drawable.bg_blue)
                }
            }
            1 -> {
                // Nothing is redrawn here; the uri is only held on the fragment.
                val uri = value as Uri
                fragment.uri = uri
            }
            else -> {
                val data = value as List<AudioModal>
                // An empty list is ignored, which keeps the old items and skips loadAudios.
                if (data.isNotEmpty()) {
                    val items = fragment.items
                    // Clearing and then adding makes fragment.items hold exactly the emitted list,
                    // such as 3 songs replacing 5.
                    items.clear()
                    items.addAll(data)
                    val adapter = fragment.adapter
                    adapter.setItems(items)
                    val recyclerView = fragment.binding.recyclerView as RecyclerView
                    // Every non-empty emission assigns the adapter again and repeats the setup
                    // call.
                    recyclerView.adapter = adapter
                    RecyclerViewUtil.setup(recyclerView, 10, 5)
                    // A new callback is built on each emission and set as the adapter's listener.
                    val callback = SongActionCallback(fragment, 4)
                    when (adapter.mode) {
                        0 -> adapter.listener = callback
                        else -> adapter.listener = callback
                    }
                    // Loading is requested only after a non-empty list has been shown.
                    val viewModel: RingdroidViewModel = fragment.viewModel()
                    // Starts loading on Dispatchers.IO in the model's scope.
                    viewModel.loadAudios()
                }
            }
        }
    }
}
