/*
 * One shared folder reference; reading root before it is assigned throws, because it is lateinit.
 */
package storage

import java.io.File

/**
 * The Wi-Fi transfer's folder: the songs the upload server receives, lists, sends and deletes.
 * The server points it at getExternalFilesDir(null)/WifiTransfer when it starts.
 */
object FileStore {
    @JvmStatic
    lateinit var root: File
}
