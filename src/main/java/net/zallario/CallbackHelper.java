/*
 * Tracks network connectivity, transport type and signal data, and passes changes on by posting
 * tasks. When the network-state permission is held, the constructor takes a first reading. On API
 * 29 and newer it then posts a ConnectivityTask; on older systems it registers a receiver for
 * connectivity broadcasts instead. In both cases it starts telephony tracking and subscribes to
 * the app state tracker. Without the permission it assumes a connection with transport 1.
 * Transport codes come from getTransportType, and signal values come from readSignalStrength.
 */
package net.zallario;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import app.concurrent.DispatchReceiver;
import app.network.NetworkStateCallback;
import app.editing.EditingFragment;

import java.lang.reflect.InvocationTargetException;
import java.util.Scanner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CallbackHelper extends Component {
    public static final int DEFAULT_VALUE = 0;
    public boolean registered = false;
    public EditingFragment listener;
    /**
     * With the permission this is true when getTransportType gives anything but 1; without it this
     * is set to true.
     */
    public boolean connected;
    /**
     * Transport code from getTransportType: 1 for no usable network, 2 for another transport, 3
     * for Wi-Fi and 4 for cellular.
     */
    public int transportType;
    public boolean initialized;
    public DispatchReceiver networkCallback;
    public String carrierName = null;
    public String networkName = null;
    public String operatorName = null;
    public String simName = null;
    public String countryCode = null;
    public String networkCode = null;
    /**
     * Holds -1 until a signal level has been read.
     */
    public int signalLevel = -1;
    public NetworkStateCallback telephonyCallback;

    public CallbackHelper(AppStateTracker appStateTracker) {
        // Dispatcher of kind 3, subscribed to the app state tracker only when the permission is
        // held.
        Dispatcher dispatcher = new Dispatcher(this, 3);

        boolean hasPermission = AppContextHolder.hasPermission("android.permission.ACCESS_NETWORK_STATE");
        if (hasPermission) {
            // The initialized flag is checked and set under this lock, so the receiver and
            // telephony registration happen at most once per helper.
            synchronized (this) {
                if (!this.initialized) {
                    this.connected = this.isNetworkConnected();
                    this.transportType = getConnectionType();

                    // API 29 and newer get a posted ConnectivityTask of kind 0; older systems rely
                    // on the connectivity broadcast.
                    if (Build.VERSION.SDK_INT >= 29) {
                        this.post(new ConnectivityTask(this, 0));
                    } else {
                        Context context = AppContextHolder.context;
                        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
                        // An existing receiver is reused rather than replaced with a new one.
                        if (this.networkCallback == null) {
                            this.networkCallback = new DispatchReceiver(this, 9);
                        }

                        context.registerReceiver(this.networkCallback, intentFilter);
                    }

                    this.registerTelephonyCallback();
                    this.initialized = true;
                }
            }

            appStateTracker.subscribe(dispatcher);
        } else {
            // Without ACCESS_NETWORK_STATE nothing can be queried, so connected is forced to true
            // and transport to 1, the value getConnectionType also returns in this case.
            this.connected = true;
            this.transportType = 1;
        }


    }

    @Override
    public final void subscribe(EventListener listener) {
        super.subscribe(listener);
        // Each new subscriber causes a ConnectivityTask of kind 2 to be posted, after the base
        // class has registered that subscriber.
        post(new ConnectivityTask(this, 2));

    }

    /**
     * On API 31 and newer, registers the shared static CheckedChangeListener with the
     * TelephonyManager, using a new single-thread executor for its calls.
     */
    public final synchronized void registerTelephonyCallback() {
        if (Build.VERSION.SDK_INT >= 31) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) AppContextHolder.context.getSystemService(Context.TELEPHONY_SERVICE);

                ExecutorService executor = Executors.newSingleThreadExecutor();
                if (CheckedChangeListener.callback == null) {
                    CheckedChangeListener.callback = new CheckedChangeListener();
                }

                // The static owner is overwritten on every call, so the shared callback always
                // points at the most recently registered helper.
                CheckedChangeListener.owner = this;

                telephonyManager.registerTelephonyCallback(executor, CheckedChangeListener.callback);
                return;
            } catch (Throwable throwable) {
                throwable.toString();
            }
        }
        // Older devices, or registration failed: poll on a background thread instead
        Executors.newSingleThreadExecutor().execute(new ConnectivityTask(this, 1));
    }

    /**
     * Tries three sources in turn, each only while the value is still Integer.MAX_VALUE. First the
     * named getter is called by reflection, then the number after "fieldName=" in toString() is
     * read, then the token at index in the space-split toString() is parsed. A 99 from any source
     * becomes Integer.MAX_VALUE. Example: fieldName "x" with text "a x=-85 b" gives -85 from the
     * second step.
     */
    public static int readSignalStrength(SignalStrength signalStrength, String methodName, String fieldName, int index) {
        int fallback = Integer.MAX_VALUE;
        int value = Integer.MAX_VALUE;

        try {
            // A getter that returns 99 counts as no reading, so the string fallbacks are tried.
            value = (Integer) signalStrength.getClass().getMethod(methodName).invoke(signalStrength);
            if (value == 99) {
                value = Integer.MAX_VALUE;
            }
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {
        }

        // Fall back to the "name=value" pair in the string form
        if (value == Integer.MAX_VALUE) {
            String text = signalStrength.toString();
            int position = text.indexOf(fieldName.concat("="));
            if (position != -1) {
                // Skips the name and the '=' so the scanner starts at the number.
                Scanner scanner = new Scanner(text.substring(fieldName.length() + position + 1));
                if (scanner.hasNextInt()) {
                    value = scanner.nextInt();
                    if (value == 99) {
                        value = Integer.MAX_VALUE;
                    }
                }
            }
        }

        // Then to the space-separated token at the given index
        if (value == Integer.MAX_VALUE) {
            String[] parts = signalStrength.toString().split(" ");
            // A missing index, or a token that does not parse as an integer, leaves the value at
            // Integer.MAX_VALUE.
            if (parts.length > index) {
                try {
                    int parsed = Integer.parseInt(parts[index]);
                    // fallback is also Integer.MAX_VALUE, so a 99 token is treated like no
                    // reading.
                    value = parsed != 99 ? parsed : fallback;
                } catch (NumberFormatException ignored) {
                }
            }
        }

        return value;
    }

    /**
     * Returns 1 when the permission is missing, when there is no connectivity service, or when the
     * lookup throws; otherwise it returns getTransportType's code.
     */
    public static int getConnectionType() {
        if (!AppContextHolder.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
            return 1;
        } else {
            ConnectivityManager connectivityManager = (ConnectivityManager) AppContextHolder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return 1;
            }

            int transportType;
            try {
                transportType = getTransportType(connectivityManager);
            } catch (Throwable throwable) {
                throwable.toString();
                return 1;
            }

            return transportType;
        }
    }

    /** NetworkStateCallback variant 3: the network changed, so the state is read again off the caller's thread. */
    public static void dispatch(CallbackHelper helper, Object value) {
        helper.post(new ConnectivityTask(helper, 3));
    }

    /**
     * Wraps the reading in a DispatchTask of kind 7 and posts it through the holder.
     */
    public static void onSignalStrengthsChanged(CallbackHelper holder, SignalStrength signalStrength) {
        holder.post(new DispatchTask(holder, 7, signalStrength));
    }

    /**
     * Unlike getConnectionType, a missing permission gives true here, while a missing service or a
     * failed lookup gives false. Any transport code other than 1 counts as connected.
     */
    public final boolean isNetworkConnected() {
        if (!AppContextHolder.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
            return true;
        } else {
            ConnectivityManager connectivityManager = (ConnectivityManager) AppContextHolder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return false;
            }

            int transportType;
            try {
                transportType = getTransportType(connectivityManager);
            } catch (Throwable throwable) {
                throwable.toString();
                return false;
            }

            return transportType != 1;
        }
    }

    /**
     * Example: an active network with only a cellular transport gives 4. A network that lists both
     * Wi-Fi and cellular gives 3, because the Wi-Fi check runs first. No active network, or no
     * capabilities for it, gives 1.
     */
    public static int getTransportType(ConnectivityManager connectivityManager) {
        Network network = connectivityManager.getActiveNetwork();
        if (network == null) {
            return 1;
        }

        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
        if (networkCapabilities == null) {
            return 1;
        }

        if (networkCapabilities.hasTransport(1)) {
            return 3;
        }

        return networkCapabilities.hasTransport(0) ? 4 : 2;
    }
}
