/*
 * Browses a Dropbox account and brings its media into the app. onCreate wires the list, its tap
 * handler and the storage-permission launcher, then starts coroutines that load and collect
 * view-model state and follow playlists, plus sign-in when no credential is stored. onResume hands
 * a stored credential's access token to dropboxSession once and lists the root. Every later
 * listing goes through loadFolder, which builds a client from the session's config and token and
 * asks dropboxViewModel for currentPath. selectedItem and selectedPosition hold the tapped entry,
 * so a permission answer that arrives later can still download it.
 */
package com.elmeza.volume.booter.equalizer.ui.activity

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.AnalyticsHelper
import app.adapter.SourceAdapter
import app.base.BaseActivity
import app.callbacks.BaseDropboxActivity
import app.callbacks.DropboxAuthCoroutine
import app.callbacks.DropboxDownloadTask
import app.callbacks.DropboxFileClickHandler
import app.callbacks.DropboxLoadCoroutine
import app.callbacks.DropboxStateCollectorCoroutine
import app.callbacks.PlaylistFlowCoroutine
import app.setup.ActivityComponents
import client.DropboxClient
import com.dropbox.core.android.Auth
import com.dropbox.core.v2.files.FileMetadata
import com.dropbox.core.v2.files.Metadata
import com.elmeza.volume.booter.equalizer.databinding.ActivityDropboxBinding
import com.elmeza.volume.booter.equalizer.vm.DropboxViewModel
import com.elmeza.volume.booter.equalizer.vm.MainViewModel
import com.elmeza.volume.booter.equalizer.vm.PlaylistViewModel
import com.elmeza.volume.booter.equalizer.vm.SourcePlayingViewModel
import dropbox.DropboxComponent
import dropbox.DropboxSession
import kotlinx.coroutines.launch
import java.io.File

/**
 * Import from Dropbox. Signs in (after a short wait, through [dropboxComponent]), lists
 * [currentPath] of the account ("" is the root) filtered to audio, video and mp3 files and folders,
 * opens a tapped folder, and downloads a tapped file into getExternalFilesDir()/Dropbox; a file
 * already there is added to the library. Back goes up one folder, and leaves at the root.
 */
class DropboxActivity : BaseDropboxActivity() {

    /**
     * Set in onCreate before any listener or coroutine here reads it.
     */
    lateinit var binding: ActivityDropboxBinding

    /** The rows of the shown folder; [fileAdapter] is the same list. */
    val adapter = SourceAdapter(2)
    val fileAdapter: SourceAdapter get() = adapter

    /** The shown folder's entries that the list keeps. */
    val files = ArrayList<Metadata>()

    val mainViewModel: MainViewModel by viewModels()
    val playlistViewModel: PlaylistViewModel by viewModels()
    val dropboxViewModel: DropboxViewModel by viewModels {
        viewModelFactory { initializer { DropboxViewModel() } }
    }
    /**
     * Built with the application and the local data repository taken from the activity's generated
     * component; it is kept as a Lazy, so it is only made on the first read of its value.
     */
    val sourcePlayingViewModel: Lazy<SourcePlayingViewModel> = viewModels {
        viewModelFactory {
            initializer {
                SourcePlayingViewModel(
                    application,
                    (generatedComponent() as ActivityComponents).appComponents.localDataRepositoryProvider.get()
                )
            }
        }
    }

    /**
     * Both are made on first use, and both take the activity itself.
     */
    val dropboxComponent by lazy { DropboxComponent(this) }
    val dropboxSession by lazy { DropboxSession(this) }

    /** The path of the shown folder, lower case; "" is the account's root. */
    var currentPath: String? = ""

    /** The entry last tapped and its row, for the storage permission's answer. */
    var selectedItem: Metadata? = null
    /**
     * Starts at -1, meaning no row.
     */
    var selectedPosition = -1

    /** Asks for storage write (Android 10 and below); granted, the selected file is downloaded. */
    lateinit var permissionLauncher: ActivityResultLauncher<String>

    private val analytics by lazy { AnalyticsHelper(this) }

    fun analyticsHelper(): AnalyticsHelper = analytics

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ActivityDropboxBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered in onCreate, before the activity starts, as the result API requires. A denied
        // answer does nothing, and so does one where the selection is a folder rather than a
        // FileMetadata.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            val item = selectedItem
            if (granted && item is FileMetadata) downloadFile(this, item, selectedPosition)
        }
        val clickHandler = DropboxFileClickHandler(this)
        // Adapter rows arrive untyped and are cast to Metadata for the handler.
        adapter.onItemClick = { item, position -> clickHandler(item as Metadata, position) }
        binding.rcvDropbox.layoutManager = LinearLayoutManager(this)
        binding.rcvDropbox.adapter = adapter
        // The header's back goes up a folder, or leaves at the root (c_2 kind 3: onBackPressed).
        binding.header.btnBack.setOnClickListener(com.applovin.impl.a.a.c_2(this, 3))

        // The three collectors run side by side on lifecycleScope, which cancels them when the
        // activity is destroyed.
        lifecycleScope.launch { DropboxLoadCoroutine(this@DropboxActivity).run() }
        lifecycleScope.launch { DropboxStateCollectorCoroutine(this@DropboxActivity).run() }
        lifecycleScope.launch { PlaylistFlowCoroutine(this@DropboxActivity).run() }
        // Sign-in starts only when no credential is stored; with one, onResume lists the folder
        // instead.
        if (Auth.getDbxCredential() == null) {
            lifecycleScope.launch { DropboxAuthCoroutine(this@DropboxActivity) }
        }
    }

    /** Back from sign-in (or any return): a signed-in account not listed yet lists the root. */
    override fun onResume() {
        super.onResume()
        val credential = Auth.getDbxCredential() ?: return
        // A null token marks a session not listed yet, so the folder loads once per session rather
        // than on every resume.
        if (dropboxSession.account.token == null) {
            dropboxSession.account.token = credential.accessToken
            loadFolder()
        }
    }

    /** Lists [currentPath] through the signed-in account's client. */
    fun loadFolder() {
        val client = DropboxClient(dropboxSession.clientFactory.value.config()!!, dropboxSession.account.token)
        dropboxViewModel.loadFolder(client, currentPath ?: "")
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val path = currentPath ?: ""
        if (path.isNotEmpty()) {
            // Drops the last segment: "/music/rock" becomes "/music", then "", the root, and the
            // next back press leaves.
            currentPath = path.substringBeforeLast('/')
            loadFolder()
        } else {
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }

    companion object {
        /** Downloads [file] into getExternalFilesDir()/Dropbox and marks row [index] when done. */
        fun downloadFile(activity: DropboxActivity, file: FileMetadata, index: Int) {
            // The target is the app's external files dir plus "Dropbox", and the task is launched
            // on this activity's lifecycleScope.
            val folder = File(activity.getExternalFilesDir(null), "Dropbox").path
            activity.lifecycleScope.launch { DropboxDownloadTask(activity, file, folder, index) }
        }
    }
}
