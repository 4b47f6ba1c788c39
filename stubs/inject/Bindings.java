// Stand-in for an SDK's Dagger bindings holder: the default binding.
package inject;

public final class Bindings {
    public static final Binding DEFAULT = new Binding() {
    };

    private Bindings() {
    }
}
