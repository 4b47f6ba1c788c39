package app.equalizer.ui

/**
 * Hilt's injector of the checked-list dialog (EqualizerFragment), written out: the dialog has no
 * injected fields, so it has no members; HiltFragmentBase only checks the component is one.
 */
interface EqualizerFragmentInjector
