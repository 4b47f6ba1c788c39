/*
 * Creates partial wake locks with a WorkManager prefix on the tag and records each one in a shared
 * weak map. An entry disappears once its lock is no longer strongly reachable.
 */
package app.work.runtime;

import android.content.Context;
import android.os.PowerManager;

import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;
import androidx.work.Logger;

public abstract class WakeLocks {

  public static final String TAG;
  public static final WeakHashMap<PowerManager.WakeLock, String> wakeLocks;

  static {
    TAG = Logger.tagWithPrefix("WakeLocks");

    wakeLocks = new WeakHashMap<>();

  }

  public static PowerManager.WakeLock newWakeLock(Context context, String str) {
    // "power" is the POWER_SERVICE name.
    PowerManager powerManager = (PowerManager) context.getApplicationContext().getSystemService("power");
    // For example, "sync" becomes the tag "WorkManager: sync".
    String tag = Intrinsics.stringPlus("WorkManager: ", str);
    // Level 1 is PARTIAL_WAKE_LOCK, which keeps the CPU running while the screen may turn off.
    PowerManager.WakeLock newWakeLock = powerManager.newWakeLock(1, tag);
    WeakHashMap<PowerManager.WakeLock, String> weakHashMap = wakeLocks;
    // WeakHashMap is not thread-safe, so writes are serialised on the map itself.
    synchronized (weakHashMap) {
      weakHashMap.put(newWakeLock, tag);
    }
    return newWakeLock;
  }
}
