// Stand-in for the Mediation Test Suite's detail-screen type (R8 name) that TestListAdapter holds.
package app.testsuite;

public interface ResponseHandlerRunnable {
}
