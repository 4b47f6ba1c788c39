package state

/**
 * The edit dialog's rename button; the action handler reads it as ConfirmEqualizerEdit.
 */
typealias SaveAction = ConfirmEqualizerEdit
