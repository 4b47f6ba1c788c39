package state

/**
 * The edit dialog's delete button; the action handler reads it as DeleteEqualizerEdit.
 */
typealias ResetAction = DeleteEqualizerEdit
