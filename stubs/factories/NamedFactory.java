// Stand-in for Firebase's component factory that runs the wrapped component's factory under its name.
package factories;

import components.ComponentSpec;

public final class NamedFactory {
    public final int kind;
    public final String name;
    public final ComponentSpec spec;

    public NamedFactory(int kind, String name, ComponentSpec spec) {
        this.kind = kind;
        this.name = name;
        this.spec = spec;
    }
}
