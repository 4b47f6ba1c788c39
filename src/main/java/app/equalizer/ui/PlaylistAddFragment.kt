package app.equalizer.ui

/**
 * The add-to-playlist sheet, on HiltBaseHost's kind 1. Only its type is used by the files in the
 * build so far (HiltBaseHost's injector cast); its screen comes with its own job.
 */
class PlaylistAddFragment : HiltBaseHost(1)
