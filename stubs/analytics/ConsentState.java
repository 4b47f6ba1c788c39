// Stand-in for the measurement SDK's resolved consent (see MeasurementService.kt): the states, the DMA region and display string.
package analytics;

import java.util.Map;

public final class ConsentState {
    public final Map states;
    public final Boolean dmaRegion;
    public final String displayString;

    public ConsentState(Map states, Boolean dmaRegion, String displayString) {
        this.states = states;
        this.dmaRegion = dmaRegion;
        this.displayString = displayString;
    }
}
