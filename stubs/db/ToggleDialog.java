// Stand-in for the SDK's Dagger module (R8 name; not served) that app/binding/AppComponent.java's graph is built from.
package db;

public final class ToggleDialog {
}
