// Stand-in for the registry ads/wrapper/AdapterWrapper.java's kind 10 builds around itself.
package registry;

public final class Registry {
    public final Object owner;

    public Registry(Object owner) {
        this.owner = owner;
    }
}
