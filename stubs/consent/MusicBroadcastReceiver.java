// Stand-in for the User Messaging Platform's consent information state: the lock and the pending-update
// flag that a successful update clears.
package consent;

public class MusicBroadcastReceiver {
    public final Object lock = new Object();
    public boolean updatePending;
}
