package audio

/** The editor's name for the decoded sound file; one class, g4.SoundFile. */
typealias SoundFile = g4.SoundFile
