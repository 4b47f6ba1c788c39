// Stand-in for the shared message bus holder that the Wi-Fi server's delete route notifies (an
// outside event-bus library's singleton under an R8 name).
package bus;

import events.MessageBus;

public final class BusHolder {
    public static MessageBus instance;
}
