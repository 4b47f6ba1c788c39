// Stand-in for the Mediation Test Suite's log event R8 merged into this class (kind 19: a page view),
// and for an SDK's Dagger factory (kind 28, which app/binding/AppComponent.java builds; see db.SdkFactory).
package android.support.v4.media.session;

public final class u implements javax.inject.Provider<Object> {
    public final Object a;
    public final int b;

    /** The done hook of an event Flurry routed (SessionStartTask kind 0); nothing waits on it here. */
    public void q() {
    }

    public u(Object a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("u " + b + ": the SDK's graph is not rebuilt");
    }
}
