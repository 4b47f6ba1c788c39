// Stand-in for a Dagger factory under an R8 name: createComponent builds the value; as a
// javax.inject.Provider its get() does the same, so DoubleCheck.provider can wrap it.
package inject;

import javax.inject.Provider;

public interface ComponentFactory extends Provider<Object> {
    Object createComponent();

    @Override
    default Object get() {
        return createComponent();
    }
}
