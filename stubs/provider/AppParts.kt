// Stand-ins for a Hilt-style application provider and the component it makes (R8 names provider.ApplicationProvider,
// provider.AppComponent, not app.binding.AppComponent), and the supplier MultiWrapper implements (WidgetSpanSizeLookup).
package provider

import android.app.Application

interface ApplicationProvider {
    fun get(): Any?
}

class AppComponent(val application: Application)

interface WidgetSpanSizeLookup {
    fun get(): Any
}
