package state

import com.elmeza.volume.booter.equalizer.data.model.reponse.MusicCategory

/**
 * Folder list; asks for a permission only below API 31.
 */
object FolderCategory : MusicCategory()
