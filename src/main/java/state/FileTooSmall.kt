package state

/**
 * The saver's name for RingtoneTooSmall, so the editor's too-small branch sees it.
 */
typealias FileTooSmall = RingtoneTooSmall
