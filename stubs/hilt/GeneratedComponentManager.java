// Stand-in for Hilt's GeneratedComponentManager under the relocated name BaseHiltActivity implements:
// Hilt's own interface, so EntryPoints reach the activity's component through it.
package hilt;

public interface GeneratedComponentManager extends dagger.hilt.internal.GeneratedComponentManager<Object> {
}
