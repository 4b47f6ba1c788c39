package app.adapter

/**
 * One row of a Dropbox folder listing, a file or a folder; key() identifies it in the listing.
 */
abstract class DropboxFileItem {
    abstract fun key(): String
}
