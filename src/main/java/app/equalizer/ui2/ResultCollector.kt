/*
 * Collects values for the second home fragment, with behavior set by kind. Kind 0 treats each
 * value as a theme id: it restyles the root view and passes the id to the adapter. Any other kind
 * expects a song-list result. For a ListSongEdit that carries a playlist action, it shows an
 * interstitial ad and applies a removal or update only after the ad is dismissed.
 */
package app.equalizer.ui2

import android.view.View
import androidx.core.content.ContextCompat
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.reponse.ListSongDataResult
import kotlinx.coroutines.flow.FlowCollector
import state.ListSongEdit
import state.PlaylistActions

class ResultCollector(
    private val owner: HomeFragment2,
    private val kind: Int,
) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Theme id: switch the background of the root view
                val themeId = (value as Number).toInt()
                val context = owner.context
                // Without a context nothing is restyled, but the adapter still receives the theme
                // id below.
                if (context != null) {
                    val binding = owner.binding
                    // Ids other than 6 to 10 leave the background unchanged.
                    when (themeId) {
                        6 -> {
                            binding.root.background =
                                ContextCompat.getDrawable(context, R.drawable.bg_gradient_black)
                        }

                        // Only theme 7 tints the icon and title. No other theme resets them, so
                        // switching away from 7 keeps that tint.
                        7 -> {
                            binding.root.background =
                                ContextCompat.getDrawable(context, R.drawable.bg_gradient_white)
                            binding.iconView.setColorFilter(ContextCompat.getColor(context, R.color.black1D1E20))
                            binding.titleView.setTextColor(ContextCompat.getColor(context, R.color.black1D1E20))
                        }

                        8 -> {
                            binding.root.background =
                                ContextCompat.getDrawable(context, R.drawable.bg_brick)
                        }

                        9 -> {
                            binding.root.background =
                                ContextCompat.getDrawable(context, R.drawable.bg_gradient_purple)
                        }

                        10 -> {
                            binding.root.background =
                                ContextCompat.getDrawable(context, R.drawable.bg_blue)
                        }
                    }
                }
                owner.adapter.setTheme(themeId)
            }

            else -> {
                // This cast throws for any value that is not a ListSongDataResult.
                value as ListSongDataResult
                // Every other result is ignored.
                if (value is ListSongEdit && value.state is PlaylistActions) {
                    // Without an activity there is no ad, so no playlist change is applied.
                    owner.activity?.let {
                        owner.adManager?.showInterstitialAd(
                            it,
                            "inter_back",
                            object : CemAdInterstitialCallback() {
                                override fun onAdDismissed() {
                                    when (value.state) {
                                        is PlaylistActions.Add -> {

                                        }

                                        is PlaylistActions.Remove -> {
                                            // A removal drops the cached playlist, hides the view
                                            // and reloads the local playlists.
                                            owner.viewModel.removeCachePlaylist(value.state.id)
                                            owner.binding.view.visibility = View.GONE

                                            owner.loadLocalPlaylists()
                                        }

                                        is PlaylistActions.Update -> {
                                            // An update edits the cached playlist by id using the
                                            // result's action, then reloads.
                                            owner.viewModel.editCachePlaylist(value.state.id, value.action)
                                            owner.loadLocalPlaylists()
                                        }

                                        PlaylistActions.ClearAll -> {

                                        }

                                        is PlaylistActions.ShuffleAll -> {

                                        }

                                        else -> {}
                                    }
                                }
                            })
                    }
                }
            }
        }
    }
}
