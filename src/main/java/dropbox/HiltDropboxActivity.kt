/*
 * One hook, inject(), that each implementing activity supplies.
 */
package dropbox

/** A Hilt activity base StateCallback kinds 2 and others inject through; no activity here registers those kinds. */
interface HiltDropboxActivity {
    fun inject()
}
