// Stand-in for the measurement SDK's consent settings (see MeasurementService.kt): consent type to granted, unset left out.
package analytics;

import java.util.HashMap;
import java.util.Map;

public final class ConsentSettings {
    public final Map states;

    public ConsentSettings(Map states) {
        this.states = states;
    }

    /** Unset counts as allowed. */
    public boolean isAnalyticsStorageAllowed() {
        return !Boolean.FALSE.equals(states.get(ConsentType.ANALYTICS_STORAGE));
    }

    /** A "G1" consent string: its third character is ad storage, its fourth analytics storage ('1' granted). */
    public static ConsentSettings parse(int source, String consent) {
        Map<ConsentType, Boolean> states = new HashMap<>();
        if (consent != null && consent.startsWith("G1") && consent.length() >= 4) {
            states.put(ConsentType.AD_STORAGE, consent.charAt(2) == '1');
            states.put(ConsentType.ANALYTICS_STORAGE, consent.charAt(3) == '1');
        }
        return new ConsentSettings(states);
    }
}
