// Stand-in for Firebase's analytics connector: logs an event under an origin.
package connector;

import android.os.Bundle;

public interface EventConnector {
    void logEvent(String origin, String name, Bundle params);
}
