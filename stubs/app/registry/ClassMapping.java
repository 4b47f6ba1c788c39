// Stand-in for an entry of Glide's transcoder registry (R8 name): a source class and the class it
// transcodes to, as app/registry/ProviderRegistry.java reads them.
package app.registry;

public final class ClassMapping {
    public final Class sourceClass;
    public final Class targetClass;

    public ClassMapping(Class sourceClass, Class targetClass) {
        this.sourceClass = sourceClass;
        this.targetClass = targetClass;
    }
}
