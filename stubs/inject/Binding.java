// Stand-in for an SDK's Dagger binding (R8 name) and its default (Bindings.DEFAULT).
package inject;

public interface Binding {
}
