// Stand-in for the Mediation Test Suite's config observer (observers.ConfigObserver).
package observers

interface ConfigObserver {
    fun onDataLoaded()
}
