// Stand-in for the Mobile Ads SDK's flag registry: each flag (xg_2) reads its default, as no server
// flags are loaded here.
package config;

import com.google.android.gms.internal.ads.xg_2;

public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();

    public final Flags flags = new Flags();

    public static final class Flags {
        public Object get(xg_2 flag) {
            return flag.defaultValue;
        }
    }
}
