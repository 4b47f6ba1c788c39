package app.equalizer.ui

/**
 * Hilt's injector of the editing sheet (EditingSheetFragment), written out: HiltBaseHost casts the
 * fragment component to it, then reads the repository from the component's singleton part.
 */
interface EditingSheetFragmentInjector
