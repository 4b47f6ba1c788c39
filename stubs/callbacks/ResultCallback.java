// Stand-in for the callback an SDK's RequestHandler hands its result to.
package callbacks;

public interface ResultCallback {
}
