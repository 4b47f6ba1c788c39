package com.elmeza.volume.booter.equalizer.data.model.reponse

/**
 * Progress of extracting audio from a video: started, success with the song, or error.
 */
abstract class VideoConvert
