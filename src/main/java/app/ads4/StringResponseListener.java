/*
 * Empty subclass of ev that gives string responses their own listener type.
 */
package app.ads4;

import com.google.android.gms.internal.ads.ev;

public final class StringResponseListener extends ev {
}
