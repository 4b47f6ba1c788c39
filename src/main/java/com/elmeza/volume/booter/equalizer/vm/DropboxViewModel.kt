/*
 * Lists a Dropbox folder off the main thread and exposes its entries and the outcome as state
 * flows for the UI to collect.
 */
package com.elmeza.volume.booter.equalizer.vm

import androidx.lifecycle.viewModelScope
import app.base.ScopedViewModel
import com.dropbox.core.DbxException
import com.dropbox.core.v2.DbxClientV2
import com.dropbox.core.v2.files.Metadata
import com.elmeza.volume.booter.equalizer.data.model.reponse.FileState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import state.FileStateError
import state.FileStateIdle
import state.FileStateSuccess

/** The Dropbox folder shown: its entries and whether listing it worked. */
class DropboxViewModel : ScopedViewModel() {
    val fileState = MutableStateFlow<FileState>(FileStateIdle)
    val fileList = MutableStateFlow<List<Metadata>?>(null)

    /** Lists [path] ("" is the root) on the IO dispatcher. */
    fun loadFolder(client: DbxClientV2, path: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The list is set before the success state, so a collector reacting to success
                // finds it; on failure the previous list stays.
                fileList.value = client.files().listFolder(path).entries
                fileState.value = FileStateSuccess
            } catch (e: DbxException) {
                // An exception without a message falls back to its toString.
                fileState.value = FileStateError(e.message ?: e.toString())
            }
        }
    }
}
