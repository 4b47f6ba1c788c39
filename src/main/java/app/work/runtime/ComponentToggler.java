/*
 * Enables or disables a component of the calling package through PackageManager and logs the
 * outcome. Exceptions are caught and logged rather than thrown.
 */
package app.work.runtime;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.work.Logger;

public abstract class ComponentToggler {

  public static final String TAG = Logger.tagWithPrefix("PackageManagerHelper");

  public static void setComponentEnabled(Context context, Class cls, boolean enabled) {
    try {
      PackageManager packageManager = context.getPackageManager();
      ComponentName componentName = new ComponentName(context, cls.getName());
      // 1 is COMPONENT_ENABLED_STATE_ENABLED and 2 is COMPONENT_ENABLED_STATE_DISABLED. For
      // example, enabled false gives 2.
      int state = 1;
      if (!enabled) {
        state = 2;
      }
      // Flag 1 is DONT_KILL_APP, so changing the setting does not stop the running app.
      packageManager.setComponentEnabledSetting(componentName, state, 1);
      Logger logger = Logger.get();
      String tag = TAG;
      Object[] args = new Object[2];
      args[0] = cls.getName();
      args[1] = enabled ? "enabled" : "disabled";
      logger.debug(tag, String.format("%s %s", args));
    } catch (Exception e) {
      Logger logger = Logger.get();
      String tag = TAG;
      Object[] args = new Object[2];
      args[0] = cls.getName();
      args[1] = !enabled ? "disabled" : "enabled";
      logger.debug(tag, String.format("%s could not be %s", args), e);
    }
  }
}
