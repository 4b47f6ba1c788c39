/*
 * Short names for the Dropbox SDK's metadata types. File entries and folder entries both extend
 * the item type.
 */
package app.utils

/** Rows of the Dropbox list are the SDK's metadata, as the file list hands them over. */
typealias DropboxFileItem = com.dropbox.core.v2.files.Metadata
typealias DropboxFileEntry = com.dropbox.core.v2.files.FileMetadata
typealias DropboxFolderEntry = com.dropbox.core.v2.files.FolderMetadata
