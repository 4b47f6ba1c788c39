package app.equalizer.ui

/**
 * Hilt's injector of the add-to-playlist sheet (PlaylistAddFragment), written out: that sheet has
 * no injected fields, so HiltBaseHost only checks the component is one.
 */
interface PlaylistAddFragmentInjector
