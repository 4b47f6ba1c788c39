package app.equalizer.ui2

/**
 * Hilt's injector of the customize screen (SeeAllFragment), written out: HiltFragmentBase casts the
 * generated component to it, then reads the repository from the singleton component.
 */
interface SeeAllFragmentInjector
