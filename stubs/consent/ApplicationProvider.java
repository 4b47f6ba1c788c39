// Stand-in for the User Messaging Platform's application provider.
package consent;

public interface ApplicationProvider extends ValueProvider {
}
