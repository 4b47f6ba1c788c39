// Stand-in for an SDK's Dagger provider over one binding.
package inject;

public final class BindingProvider {
    public final Binding binding;

    public BindingProvider(Binding binding) {
        this.binding = binding;
    }
}
