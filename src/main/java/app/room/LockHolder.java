/*
 * Coroutine context element base that shares one static tm instance.
 */
package app.room;

import com.google.android.gms.internal.ads.tm;

import kotlin.coroutines.CoroutineContext;

public abstract class LockHolder implements CoroutineContext.Element {
    public static final tm lock = new tm();

}
