// Stand-in for the Mobile Ads SDK's banner holder (R8 name o8.e2_2): its remote ad (i) and video
// controller (c); no ad loads, so i stays null.
package o8;

import android.os.RemoteException;

public class e2_2 {
    public Remote i;
    public final Controller c = new Controller();

    public interface Remote {
        x1_2 m() throws RemoteException;
    }

    public static final class Controller {
        public void a(x1_2 info) {
        }
    }
}
