// Stand-in for Firebase's analytics connector implementation (Firebase Analytics is not rebuilt).
package connector;

public abstract class EventConnectorImpl implements EventConnector {
}
