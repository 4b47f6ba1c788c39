package com.elmeza.volume.booter.equalizer.ui.activity

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.SongToAddAdapter
import app.base.BaseActivity
import app.callbacks.observeAddActivityLifecycle
import app.ui.setOnSingleClickListener
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.elmeza.volume.booter.equalizer.data.model.entity.SongToAdd
import com.elmeza.volume.booter.equalizer.databinding.ActivityAddBinding
import com.elmeza.volume.booter.equalizer.vm.MainViewModel
import com.elmeza.volume.booter.equalizer.vm.PlaylistViewModel
import dialogs.DialogUtils
import kotlinx.coroutines.launch
import songstate.AddSongState
import songstate.Added
import songstate.Failed

/**
 * The add screen (DialogUtils.openAddScreen): lists the library's songs that are not yet in the
 * playlist the intent names, each with a selection mark, and on done adds the picked ones to it,
 * then closes. Without a playlist, or with nothing picked, done just closes.
 */
class AddActivity : BaseActivity() {
    companion object {
        /** The type callers read before opening the screen; the intent's TYPE extra says which list to show. */
        const val DEFAULT_TYPE = 0

        /** Only songs among the first 100 of the library are offered, as the song picker offers them. */
        const val MAX_OFFERED = 100
    }

    lateinit var binding: ActivityAddBinding
    val mainViewModel: MainViewModel by viewModels()
    val playlistViewModel: PlaylistViewModel by viewModels()
    val adapter = SongToAddAdapter()

    var type: String = "LIST_MUSIC"
    var playlistId: Long? = null

    /** The playlist's songs, which are not offered again. */
    val existingSongs = ArrayList<Song>()
    private var library: List<Song>? = null

    /** Songs handed to the playlist whose outcome hasn't come back yet. */
    private var pending = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        type = intent.getStringExtra(DialogUtils.EXTRA_TYPE) ?: type
        playlistId = if (intent.hasExtra(DialogUtils.EXTRA_PLAYLIST_ID)) intent.getLongExtra(DialogUtils.EXTRA_PLAYLIST_ID, -1L) else null

        binding.toolbar.apply {
            imgLeft.setImageResource(R.drawable.ic_toolbar_back)
            imgRight.setImageResource(R.drawable.ic_checked_green)
            tvTitle.text = getString(R.string.popup_add_song)
            imgLeft.setOnSingleClickListener { finish() }
            imgRight.setOnSingleClickListener { onDoneClick() }
        }
        adapter.showSelection = true
        binding.rcvSong.layoutManager = LinearLayoutManager(this)
        binding.rcvSong.adapter = adapter
        // The loading row stays until the library's songs arrive.
        adapter.addLoadingItem()

        playlistId?.let { id ->
            playlistViewModel.playlistData.observe(this) { value ->
                @Suppress("UNCHECKED_CAST")
                (value as? List<Song>)?.let {
                    existingSongs.clear()
                    existingSongs.addAll(it)
                    showOffered()
                }
            }
            playlistViewModel.loadPlaylist(id)
        }
        lifecycleScope.launch { observeAddActivityLifecycle(this@AddActivity) }
        lifecycleScope.launch { playlistViewModel.addSongState.collect { onAddResult(it) } }
        mainViewModel.loadData()
    }

    /** The library's songs, as mainViewModel.state gives them (AddActivityEmitter). */
    fun showLibrary(songs: List<Song>) {
        library = songs
        showOffered()
    }

    private fun showOffered() {
        val songs = library ?: return
        val offered = songs.take(MAX_OFFERED)
            .filter { song -> existingSongs.none { it.id == song.id } }
            .map { SongToAdd(it, false) }
        adapter.songs.clear()
        adapter.songs.addAll(offered)
        adapter.notifyDataSetChanged()
    }

    /** Adds the picked songs to the playlist, each as a row of its own under the playlist's id. */
    fun onDoneClick() {
        val id = playlistId
        val picked = adapter.songs.filterNotNull().filter { it.isSelected }.map { it.song }
        if (id == null || picked.isEmpty()) {
            finish()
            return
        }
        pending = picked.size
        playlistViewModel.addSongsToPlaylist(
            picked.map { it.copy(playlistId = id, listPlaylist = (it.listPlaylist + id).toMutableList()) }
        )
    }

    private fun onAddResult(state: AddSongState) {
        if (state is Failed) Toast.makeText(this, getString(R.string.common_error), Toast.LENGTH_SHORT).show()
        if (state is Added || state is Failed) {
            pending--
            if (pending == 0) {
                setResult(RESULT_OK)
                finish()
            }
        }
    }
}
