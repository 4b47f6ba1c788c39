// Stands in for appcompat's R8-renamed query-text listener shape (androidx.appcompat.widget.d3_2):
// SearchView.OnQueryTextListener with a = onQueryTextChange and b = onQueryTextSubmit, both
// without the "handled" result. The screen that owns the SearchView adapts it to the real listener.
package androidx.appcompat.widget

interface d3_2 {
    /** The query text changed (onQueryTextChange). */
    fun a(s: String?)

    /** The query was submitted (onQueryTextSubmit). */
    fun b(s: String?)
}
