package state

import com.elmeza.volume.booter.equalizer.data.model.reponse.MusicCategory

/**
 * Files on storage; asks for a permission only below API 31.
 */
object StorageCategory : MusicCategory()
