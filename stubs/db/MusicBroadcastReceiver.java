// Stand-in for an SDK factory of seven providers (R8 name; not served), built by app/binding/AppComponent.java (see db.SdkFactory).
package db;

import javax.inject.Provider;

public final class MusicBroadcastReceiver extends db.SdkFactory {
    public MusicBroadcastReceiver(Provider a, Provider b, Provider c, Provider d, Provider e, Provider f, Provider g, int kind) {
        super(kind, a, b, c, d, e, f, g);
    }
}
