// Stand-in for the R8-merged task db/RuntimeUtils.kt keeps as cachedHolder (kind 13), which
// app/binding/AppComponent.java wires as its SDK's settings factory (see db.SdkFactory).
package flurry

class FlurryTask(kind: Int) : db.SdkFactory(kind)
