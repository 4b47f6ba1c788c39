// Stand-in for the provider interface of the User Messaging Platform's internal components.
package consent;

public interface ValueProvider {
    Object get();
}
