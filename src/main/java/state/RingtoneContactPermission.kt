package state

/**
 * The editor's name for RingtoneContact; its uri goes to the contact picker.
 */
typealias RingtoneContactPermission = RingtoneContact
