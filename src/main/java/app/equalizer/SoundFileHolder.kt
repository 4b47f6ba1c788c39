package app.equalizer

import g4.SoundFile

/** Keeps the editor's loaded sound file. */
class SoundFileHolder(val soundFile: SoundFile)
