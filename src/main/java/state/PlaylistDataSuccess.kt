package state

/**
 * Same success result as PlaylistSuccess, so rename results match is PlaylistDataSuccess checks.
 */
typealias PlaylistDataSuccess = PlaylistSuccess
