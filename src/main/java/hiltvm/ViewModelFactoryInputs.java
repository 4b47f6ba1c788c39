/*
 * Carries two values side by side with no checks: the set of view-model class names, and their
 * component's builder typed as Object.
 */
package hiltvm;

import java.util.Set;

/**
 * Hilt's view-model factory inputs of an activity: the class names of its Hilt view models and the
 * builder of their component (components.ViewModelComponent).
 */
public final class ViewModelFactoryInputs {
    public final Set<String> keySet;
    public final Object componentBuilder;

    public ViewModelFactoryInputs(Set<String> keySet, Object componentBuilder) {
        this.keySet = keySet;
        this.componentBuilder = componentBuilder;
    }
}
