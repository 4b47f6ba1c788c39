/*
 * Moves the app's locales into the platform's per-app locale setting on API 33 and later. The
 * enabled state of the AppLocalesMetadataHolderService component serves as the done marker. While
 * it is not enabled, the task reads the current app locales, writes the tags from e_2.x to the
 * platform when that list is empty, and then enables the component. LocaleManager.localesSynced is
 * set at the end on every API level.
 */
package app.concurrent;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import locale.LocaleSet;
import locale.PlatformLocaleSet;
import locale.SdkCheck;

public final class LocaleSyncTask implements Runnable
{
  public final Context appContext;
  
  public LocaleSyncTask(Context paramContext)
  {
    this.appContext = paramContext;
  }
  
  @Override
  public final void run()
  {
    if (Build.VERSION.SDK_INT >= 33)
    {
      Context localContext = this.appContext;
      ComponentName localComponentName = new ComponentName(localContext, "androidx.appcompat.app.AppLocalesMetadataHolderService");
      // 1 is COMPONENT_ENABLED_STATE_ENABLED; once the component is enabled below, later runs go
      // straight to setting localesSynced.
      if (localContext.getPackageManager().getComponentEnabledSetting(localComponentName) != 1)
      {
        LocaleSet localLocaleSet;
        // Current app locales: from the locale service of the first live delegate, else the stored ones
        resolve: {
          if (SdkCheck.isAtLeast33())
          {
            Iterator localIterator = LocaleManager.instances.iterator();
            // Cleared weak references and delegates without a context are skipped. The first
            // delegate that has a context decides the result, and a null locale service from it
            // ends the search with EMPTY.
            while (true)
            {
              Object localService;
              if (localIterator.hasNext())
              {
                LocaleManager localLocaleManager = (LocaleManager)((WeakReference)localIterator.next()).get();
                if (localLocaleManager == null) {
                  continue;
                }
                Context localDelegateContext = ((ViewHost)localLocaleManager).context;
                if (localDelegateContext == null) {
                  continue;
                }
                localService = localDelegateContext.getSystemService("locale");
              }
              else
              {
                localService = null;
              }
              if (localService != null)
              {
                LocaleList localLocaleList = ((android.app.LocaleManager) localService).getApplicationLocales();
                localLocaleSet = new LocaleSet(new PlatformLocaleSet(localLocaleList));
                break resolve;
              }
              break;
            }
            localLocaleSet = LocaleSet.EMPTY;
          }
          else
          {
            localLocaleSet = LocaleManager.storedLocales;
            if (localLocaleSet == null) {
              localLocaleSet = LocaleSet.EMPTY;
            }
          }
        }
        // Tags are pushed only when the platform holds no app locales, so locales that are already
        // set are not overwritten.
        if (((PlatformLocaleSet)localLocaleSet.delegate).list.isEmpty())
        {
          String str = com.bumptech.glide.e_2.x(localContext);
          Object localService = localContext.getSystemService("locale");
          if (localService != null) {
            ((android.app.LocaleManager) localService).setApplicationLocales(LocaleList.forLanguageTags(str));
          }
        }
        // Flag 1 is DONT_KILL_APP, so enabling the component does not stop the running process.
        localContext.getPackageManager().setComponentEnabledSetting(localComponentName, 1, 1);
      }
    }
    LocaleManager.localesSynced = true;
  }
}
