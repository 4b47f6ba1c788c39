// Stand-in for the IAB Open Measurement SDK's session types (not served).
package omid;

public enum SessionType {
    HTML,
    NATIVE,
    JAVASCRIPT
}
