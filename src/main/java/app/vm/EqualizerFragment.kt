/*
 * A class with no state whose close returns at once, so calling close any number of times has no
 * effect.
 */
package app.vm

/**
 * Hilt's view-model lifecycle (a later Hilt's RetainedLifecycleImpl) that ViewModelFactory ties to
 * each view model it makes: clearing the view model closes it. No view model here registers an
 * on-cleared listener with it, so closing has nothing to tell.
 */
class EqualizerFragment {
    fun close() {}
}
