// Stand-in for the IAB Open Measurement SDK's verification script resource (not served); no member is called.
package omid;

public final class VerificationScriptResource {
}
