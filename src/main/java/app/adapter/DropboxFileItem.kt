package app.adapter

import com.dropbox.core.v2.files.Metadata

/** One row of a Dropbox folder listing, a file or a folder: the SDK's metadata. */
typealias DropboxFileItem = Metadata

/** Identifies the row in the listing: its lower-case path (the name where the SDK gives none). */
fun Metadata.key(): String = pathLower ?: name

/** The name the row shows. */
fun Metadata.displayName(): String = name
