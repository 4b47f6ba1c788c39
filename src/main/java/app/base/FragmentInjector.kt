/*
 * Lets a component fill a BaseFragment's dependencies through one call.
 */
package app.base

interface FragmentInjector {
    fun injectFragment(fragment: BaseFragment)
}
