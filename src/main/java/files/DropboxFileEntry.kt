package files

/** A Dropbox file as the download task takes it: the SDK's file metadata. */
typealias DropboxFileEntry = com.dropbox.core.v2.files.FileMetadata
