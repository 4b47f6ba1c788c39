/*
 * Only a null mark reads as idle; true and false stand for the other states.
 */
package state

/**
 * Download marks of the Dropbox list; IDLE is null, since rows read the mark as Boolean?.
 */
object DownloadStates {
    val IDLE: Boolean? = null
}
