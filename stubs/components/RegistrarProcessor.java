// Stand-in for Firebase's component registrar processor: rewrites a registrar's components.
package components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface RegistrarProcessor {
    List wrapComponents(ComponentRegistrar registrar);
}
