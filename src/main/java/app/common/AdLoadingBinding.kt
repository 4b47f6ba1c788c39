package app.common

/**
 * SongToAddAdapter's loading row is the song lists' loading row (layout item_loading).
 */
typealias AdLoadingBinding = com.elmeza.volume.booter.equalizer.databinding.ItemLoadingBinding
