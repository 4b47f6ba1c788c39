/*
 * Decides whether the code runs in the process that WorkManager treats as its default. The current
 * process name comes from Application.getProcessName on API 28 and later. Otherwise it comes from
 * a reflective call to ActivityThread.currentProcessName or, failing that, from the entry in the
 * running-process list whose pid matches this process. The name is compared with the configured
 * default process name, or with the application's process name when none is configured.
 */
package app.work.runtime;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

import androidx.work.Logger;
import androidx.work.Configuration;

public abstract class ProcessUtils {

  public static final String TAG = Logger.tagWithPrefix("ProcessUtils");

  public static boolean isCurrentProcess(Context context, Configuration config) {
    String name;
    if (Build.VERSION.SDK_INT >= 28) {
      name = Application.getProcessName();
    } else {
      // Starts as null so that every failed lookup falls through to the next strategy.
      name = null;
      try {
        Method declaredMethod =
                Class.forName(
                                "android.app.ActivityThread",
                                false,
                                ProcessUtils.class.getClassLoader())
                        .getDeclaredMethod("currentProcessName");
        // The method is not public, so access must be forced before invoke.
        declaredMethod.setAccessible(true);
        Object invoke = declaredMethod.invoke(null);
        // The instanceof check also rejects a null result, which leaves name null for the
        // fallback.
        if (invoke instanceof String) {
          name = (String) invoke;
        }
      } catch (Throwable th) {
        Logger logger = Logger.get();
        String str = TAG;
        logger.debug(str, "Unable to check ActivityThread for processName", th);
      }
      // Fall back to the running processes list when reflection gave no name
      if (name == null) {
        int myPid = android.os.Process.myPid();
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
          List<ActivityManager.RunningAppProcessInfo> list =
                  activityManager.getRunningAppProcesses();
          // A null or empty list leaves name null, so the comparison below returns false unless
          // the expected name is null too.
          if (list != null && !list.isEmpty()) {
            Iterator<ActivityManager.RunningAppProcessInfo> it = list.iterator();
            while (true) {
              if (it.hasNext()) {
                ActivityManager.RunningAppProcessInfo next = it.next();
                // The first entry with this pid wins, and the loop stops there.
                if (next.pid == myPid) {
                  name = next.processName;
                  break;
                }
              } else {
                break;
              }
            }
          }
        }
      }
    }

    String actualProcessName = config.getDefaultProcessName();
    // For example, a configured default of "x:sync" with a current name of "x" gives false, while
    // an empty configured value falls back to applicationInfo.processName.
    if (!TextUtils.isEmpty(actualProcessName)) {
      // TextUtils.equals accepts nulls, so a name that was never found yields false instead of an
      // exception.
      return TextUtils.equals(name, actualProcessName);
    }
    return TextUtils.equals(name, context.getApplicationInfo().processName);
  }
}
