package com.elmeza.volume.booter.equalizer.data.model.reponse

/**
 * State of a Dropbox file request: idle, success or an error message.
 */
abstract class FileState
