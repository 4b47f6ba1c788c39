/*
 * Packs many small roles into one class: kind picks the role, and payload holds the object that
 * role acts on, such as a toolbar, a cascading menu popup, a byte buffer, an analytics receiver or
 * an ad loader. Constructors set the kind and sometimes build the payload. Each interface method
 * then casts payload to the type its role needs and forwards to it. A method called on a holder
 * made for a different role fails with ClassCastException, so the kind chosen at construction
 * decides which methods may be used.
 */
package app.concurrent;

import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.i2_2;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.ProxyBillingActivity;
import com.elmeza.volume.booter.equalizer.R;
import com.google.android.ads.mediationtestsuite.activities.ConfigurationItemDetailActivity;
import com.google.android.ads.mediationtestsuite.dataobjects.BatchAdRequestManager;
import com.google.android.gms.internal.ads.ev;
import com.google.android.gms.internal.ads.l8_2;
import com.google.android.gms.internal.ads.n8_2;
import com.google.android.gms.internal.ads.z31;
import com.google.android.gms.internal.measurement.l4_2;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import ads.wrapper.AdapterWrapper;
import adloading.AdLoader;
import analytics.crash.AnalyticsEventListener;
import app.storage.ByteConverter;
import app.storage.Loader;
import app.storage.LoaderFactory;
import app.storage.LoaderRegistry;
import banner.BannerAd;
import callbacks.ResultCallback;
import connection.ConnectionListener;
import crash.AnalyticsReceiver;
import crash.BreadcrumbStore;
import crash.BreadcrumbTask;
import crash.CrashController;
import crash.TaskContinuation;
import decoding.RequestDecoder;
import events.EventLogger;
import inject.Binding;
import inject.BindingProvider;
import inject.Bindings;
import inject.ComponentFactory;
import items.ConfigItem;
import app.mediation.ui.ActionClickListener;
import loaders.AdapterLoader;
import mapping.Mapper;
import menu.CascadingMenuPopup;
import androidx.appcompat.view.menu.MenuBuilder;
import menu.HoverRunnable;
import menu.MenuEntry;
import menu.MenuPopupInfo;
import menu.ToolbarMenuFields;
import model.Request;
import net.zallario.RowBinding;
import pager.PagerAccessibility;
import providers.ContextSource;
import requests.RequestHandler;
import results.ResultListener;
import tasks.Task;
import billing.DensityUtils;
import viewcompat.ContentBuilderApi31;
import viewcompat.ContentBuilderCompat;
import viewcompat.MenuProvider;

import db.ContextModule;
import db.LocalDatabase;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.KeyGenerator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only createComponent switches on kind; every other method relies on payload having the type it
 * casts to.
 */
public class TaskHolder implements i2_2, MenuBuilder.Callback, AccessibilityViewCommand, ResultListener, androidx.activity.result.b_2, ByteConverter, LoaderFactory, com.bumptech.glide.load.data.g_2, Toolbar.OnMenuItemClickListener, l8_2, z31, ConnectionListener, ComponentFactory, ContextSource, AnalyticsEventListener, EventLogger, RequestHandler
{
  public final int kind;
  /**
   * Role object; null unless a constructor or setAnalyticsReceiver sets it.
   */
  public Object payload;
  
  /**
   * Makes a kind 22 holder; payload stays null.
   */
  public TaskHolder(int paramInt)
  {
    this.kind = 22;
  }
  
  /**
   * Sets only the kind; payload stays null.
   */
  public TaskHolder(int paramInt, Object paramObject)
  {
    this.kind = paramInt;
  }
  
  /**
   * Constructor for roles whose payload the caller supplies.
   */
  public TaskHolder(Object paramObject, int paramInt)
  {
    this.kind = paramInt;
    this.payload = paramObject;
  }
  
  /**
   * Kind 4 holder whose payload is an AtomicInteger counter starting at 0.
   */
  public TaskHolder()
  {
    this.kind = 4;
    this.payload = new AtomicInteger(0);
  }
  
  /**
   * Builds the payload from the kind: 10 gets a HashMap, 11 and any unlisted kind get an
   * ArrayDeque, 13 gets an AdapterWrapper around null, 28 gets null, and 15 falls through to the
   * key store setup below. For example, kind 12 yields an empty ArrayDeque.
   */
  public TaskHolder(int paramInt1, int paramInt2)
    throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, CertificateException
  {
    this.kind = paramInt1;
    if (paramInt1 != 10)
    {
      if (paramInt1 != 11)
      {
        if (paramInt1 != 13)
        {
          if (paramInt1 != 15)
          {
            if (paramInt1 != 28)
            {
              this.payload = new ArrayDeque();
              return;
            }
            this.payload = null;
            return;
          }
        }
        else
        {
          this.payload = new AdapterWrapper((Object)null);
          return;
        }
      }
      else
      {
        this.payload = new ArrayDeque();
        return;
      }
    }
    else
    {
      this.payload = new HashMap();
      return;
    }
    // Kind 15: make sure the AES key for the install id exists in the Android key store
    try
    {
      KeyStore localKeyStore = KeyStore.getInstance("AndroidKeyStore");
      this.payload = localKeyStore;
      // An AndroidKeyStore instance must be loaded, here with no parameter, before its aliases can
      // be read.
      localKeyStore.load(null);
      // The key is generated only when the alias is missing, so an existing key is kept across
      // runs.
      if ((this.payload != null) && (!((KeyStore)this.payload).containsAlias("fl.install.id.sec.key")))
      {
        KeyGenerator localKeyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        // Purpose 3 is encrypt plus decrypt. The key uses AES in CBC mode with PKCS7 padding, and
        // randomized encryption is off so callers may supply their own IV.
        localKeyGenerator.init(new KeyGenParameterSpec.Builder("fl.install.id.sec.key", 3).setBlockModes(new String[] { "CBC" }).setEncryptionPaddings(new String[] { "PKCS7Padding" }).setRandomizedEncryptionRequired(false).setDigests(new String[] { "SHA-256", "SHA-512" }).build());
        localKeyGenerator.generateKey();
        return;
      }
    }
    catch (NoSuchAlgorithmException|NoSuchProviderException|InvalidAlgorithmParameterException|CertificateException|KeyStoreException|IOException|NullPointerException localKeyException)
    {
      // Failures are not rethrown. Payload stays null if getInstance failed, or holds the KeyStore
      // if a later step failed.
      localKeyException.getMessage();
      Log.getStackTraceString(localKeyException);
      return;
    }
    catch (Exception localException)
    {
      localException.getMessage();
      Log.getStackTraceString(localException);
    }
  }
  
  /**
   * Kind 3 holder for clip data and an int, kept in a builder chosen by the running API level,
   * with 31 as the split.
   */
  public TaskHolder(ClipData paramClipData, int paramInt)
  {
    this.kind = 3;
    if (Build.VERSION.SDK_INT >= 31)
    {
      this.payload = new ContentBuilderApi31(paramClipData, paramInt);
      return;
    }
    this.payload = new ContentBuilderCompat(paramClipData, paramInt);
  }
  
  /**
   * Wraps an analytics event with one parameter entry per bundle key; for example, bundle {a=1}
   * and name "open" give {"name":"open","parameters":{"a":1}}. A null bundle value leaves its key
   * out, as JSONObject.put does with null.
   */
  public static String buildEventJson(Bundle paramBundle, String paramString)
    throws JSONException
  {
    JSONObject localJSONObject1 = new JSONObject();
    Iterator localIterator = paramBundle.keySet().iterator();
    while (localIterator.hasNext())
    {
      String str = (String)localIterator.next();
      Object localValue = paramBundle.get(str);
      localJSONObject1.put(str, localValue);
    }
    Object localObject = new JSONObject();
    ((JSONObject)localObject).put("name", paramString);
    ((JSONObject)localObject).put("parameters", localJSONObject1);
    return ((JSONObject)localObject).toString();
  }
  
  /**
   * Forwards the suspension cause unchanged to the payload.
   */
  @Override
  public final void onSuspended(int paramInt)
  {
    ((com.google.android.gms.common.api.internal.d_2)this.payload).Y(paramInt);
  }
  
  @Override
  public final void onReady()
  {
    ((com.google.android.gms.common.api.internal.d_2)this.payload).Z();
  }
  
  /**
   * Handles the result of the external offer flow. The billing response code is read from the
   * returned intent and sent to the activity's result receiver, if there is one, with the intent's
   * extras, or null without an intent. A result code other than -1 (RESULT_OK) or a nonzero
   * response code is logged, so result 0 with response 0 is logged too. The activity is finished
   * in every case.
   */
  @Override
  public final void e(Object paramObject)
  {
    ProxyBillingActivity localProxyBillingActivity = (ProxyBillingActivity)this.payload;
    paramObject = (androidx.activity.result.a_2)paramObject;
    localProxyBillingActivity.getClass();
    Intent localIntent = ((androidx.activity.result.a_2)paramObject).b;
    int i = com.google.android.gms.internal.play_billing.r_2.b(localIntent, "ProxyBillingActivity").a;
    ResultReceiver localResultReceiver = localProxyBillingActivity.f;
    if (localResultReceiver != null) {
      localResultReceiver.send(i, localIntent == null ? null : localIntent.getExtras());
    }
    int j = ((androidx.activity.result.a_2)paramObject).a;
    if ((j != -1) || (i != 0)) {
      com.google.android.gms.internal.play_billing.r_2.e("ProxyBillingActivity", String.format("External offer dialog finished with resultCode: %s and billing's responseCode: %s", new Object[] { Integer.valueOf(j), Integer.valueOf(i) }));
    }
    localProxyBillingActivity.finish();
  }
  
  /**
   * Byte data from this holder is exposed as an InputStream, matching wrapBytes.
   */
  @Override
  public final Class getStreamType()
  {
    return InputStream.class;
  }
  
  @Override
  public final void c() {}
  
  @Override
  public final boolean isEnabled()
  {
    return true;
  }
  
  /**
   * Accessibility action that moves the pager one page back with smooth scrolling, for example
   * from page 3 to 2. The index comes from the view passed in but is applied to the payload's
   * pager. Nothing moves while user input is disabled, yet the action still reports success.
   */
  @Override
  public final boolean perform(View paramView, AccessibilityViewCommand.CommandArguments paramCommandArguments)
  {
    ViewPager2 localViewPager2 = (ViewPager2)paramView;
    PagerAccessibility localPagerAccessibility = (PagerAccessibility)this.payload;
    int i = localViewPager2.getCurrentItem() - 1;
    ViewPager2 localPager = localPagerAccessibility.pager;
    if (localPager.isUserInputEnabled()) {
      localPager.setCurrentItem(i, true);
    }
    return true;
  }
  
  /**
   * Decodes the request into a task and creates a result task whose source is the decoded one. The
   * decoded task gets a listener built from the result task and a Mapper continuation, and the
   * result task gets one wrapping paramResultCallback, so the caller's callback hangs off the
   * result task rather than the decoded one.
   */
  @Override
  public final void resolveRequest(Request paramRequest, ResultCallback paramResultCallback)
  {
    Task localTask = new RequestDecoder(0).decode(paramRequest);
    Mapper localMapper = new Mapper(27);
    TaskContinuation localContinuation = new TaskContinuation(localMapper, 5);
    Task localResultTask = new Task();
    // Locking on the result task keeps the complete check and the source assignment together.
    synchronized (localResultTask)
    {
      if (!localResultTask.complete) {
        localResultTask.source = localTask;
      }
    }
    localTask.addListener(null, new androidx.fragment.app.e_2(localResultTask, 26, localContinuation));
    l4_2 localCallback = new l4_2(this, 29, paramResultCallback);
    localResultTask.addListener(null, new TaskContinuation(localCallback, 6));
  }
  
  /**
   * Passes the selection to the toolbar's menu callback; returns false when the toolbar has none
   * or the callback declines.
   */
  @Override
  public final boolean onMenuItemSelected(MenuBuilder paramClickOwner, MenuItem paramMenuItem)
  {
    return (ToolbarMenuFields.menuCallback((Toolbar)this.payload) != null) && (ToolbarMenuFields.menuCallback((Toolbar)this.payload).onMenuItemSelected(paramClickOwner, paramMenuItem));
  }
  
  /**
   * Stores the receiver that logAnalyticsEvent forwards to; the debug line is written only when
   * the FirebaseCrashlytics tag is loggable at DEBUG (3).
   */
  @Override
  public final void setAnalyticsReceiver(AnalyticsReceiver paramAnalyticsReceiver)
  {
    this.payload = paramAnalyticsReceiver;
    int i = Log.isLoggable("FirebaseCrashlytics", 3) ? 1 : 0;
    if (i != 0) {
      Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
    }
  }
  
  /**
   * Records an analytics event as a Crashlytics breadcrumb. The JSON from buildEventJson gets the
   * "$A$:" prefix and a timestamp relative to the controller's start time, and the write is
   * submitted to the breadcrumb store's worker. For example, start time 10000 and current time
   * 13500 give 3500. With no receiver registered, the event is dropped.
   */
  @Override
  public final void logAnalyticsEvent(Bundle paramBundle, String paramString)
  {
    AnalyticsReceiver localReceiver = (AnalyticsReceiver)this.payload;
    if (localReceiver != null) {
      try
      {
        String str = "$A$:".concat(buildEventJson(paramBundle, paramString));
        CrashController localController = localReceiver.controller;
        localController.getClass();
        long l = System.currentTimeMillis() - localController.startTime;
        BreadcrumbStore localStore = localController.breadcrumbStore;
        localStore.getClass();
        BreadcrumbTask localTask = new BreadcrumbTask(localStore, l, str);
        localStore.worker.submit(localTask);
        return;
      }
      catch (JSONException localJSONException)
      {
        // A serialization failure only logs a warning; the event is not recorded.
        Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
      }
    }
  }
  
  @Override
  public final void flushAnalytics()
  {
    com.google.android.gms.internal.play_billing.l0_2.k.n();
  }
  
  @Override
  public final void onMenuModeChange(MenuBuilder paramClickOwner)
  {
    boolean localOverflowShowing = ((Toolbar)this.payload).isOverflowMenuShowing();
    // Menu providers prepare the menu unless the overflow menu is showing. The
    // menu callback is always asked afterwards.
    if (!localOverflowShowing)
    {
      // CopyOnWriteArrayList iterates over a snapshot, so providers added or removed during
      // dispatch do not disturb this loop.
      Iterator localIterator = ((CopyOnWriteArrayList)ToolbarMenuFields.menuProviders((Toolbar)this.payload)).iterator();
      while (localIterator.hasNext()) {
        ((androidx.fragment.app.q0_2)(MenuProvider)localIterator.next()).a.dispatchPrepareOptionsMenu(paramClickOwner);
      }
    }
    MenuBuilder.Callback localMenuCallback = ToolbarMenuFields.menuCallback((Toolbar)this.payload);
    if (localMenuCallback != null) {
      localMenuCallback.onMenuModeChange(paramClickOwner);
    }
  }
  
  /**
   * Asks the payload AdLoader for a request with its own config and the "BANNER" format, other
   * arguments null, and returns the banner held in the request's pending value.
   */
  @Override
  public final BannerAd loadBanner()
  {
    AdLoader localAdLoader = (AdLoader)this.payload;
    return (BannerAd)localAdLoader.createRequest(localAdLoader.config, null, "BANNER", null, null).pending.get();
  }
  
  /**
   * For the load-ads item, shows a non-cancelable loading dialog with a cancel button, gathers the
   * config of each item in the activity's g set, and starts a BatchAdRequestManager that also gets
   * the dialog. Every item, handled or not, is reported as consumed.
   */
  @Override
  public final boolean onMenuItemClick(MenuItem paramMenuItem)
  {
    if (paramMenuItem.getItemId() == R.id.gmts_load_ads)
    {
      ConfigurationItemDetailActivity localActivity = (ConfigurationItemDetailActivity)this.payload;
      localActivity.getClass();
      FragmentLambda localBuilder = new FragmentLambda(localActivity, R.style.gmts_DialogTheme_FlippedButtonColor);
      DialogParams localParams = localBuilder.params;
      localParams.title = localParams.context.getText(R.string.gmts_loading_ads_title);
      localParams.view = null;
      localParams.viewLayoutResId = R.layout.gmts_dialog_loading;
      localParams.cancelable = false;
      Dialog localDialog = localBuilder.setNegativeButton(R.string.gmts_button_cancel, new ActionClickListener(localActivity, 0)).create();
      localDialog.show();
      // A HashSet, so items that share one config produce a single entry.
      HashSet localHashSet = new HashSet();
      Iterator localIterator = ((HashSet)localActivity.g).iterator();
      while (localIterator.hasNext()) {
        localHashSet.add(((ConfigItem)localIterator.next()).config);
      }
      localActivity.j = new BatchAdRequestManager(localActivity, localHashSet, new RowBinding(localActivity, localDialog, 0));
      localActivity.j.c();
    }
    return true;
  }
  
  /**
   * Kind 23 yields a BindingProvider over the default binding. Any other kind builds a
   * LocalDatabase from the payload's context, so the payload must then be a ContextModule.
   */
  @Override
  public final Object createComponent()
  {
    switch (this.kind)
    {
    case 23: 
      Binding localBinding = Bindings.DEFAULT;
      DensityUtils.requireNonNull(localBinding);
      return new BindingProvider(localBinding);
    default: 
      Context localContext = ((ContextModule)(ContextSource)this.payload).getContext();
      return new LocalDatabase(localContext);
    }
  }
  
  /**
   * Rewinds the shared buffer to position 0 and returns that same buffer, so each caller reads
   * from the start. The Buffer cast calls Buffer.position, whose return type differs across Java
   * versions.
   */
  @Override
  public final Object d()
  {
    ((Buffer)(ByteBuffer)this.payload).position(0);
    return (ByteBuffer)this.payload;
  }
  
  /**
   * The stream reads the given array itself, without copying it.
   */
  @Override
  public final Object wrapBytes(byte[] paramArrayOfByte)
  {
    return new ByteArrayInputStream(paramArrayOfByte);
  }
  
  /**
   * The same code goes both to l0_2.k and to the payload receiver as its broadcast result code.
   */
  @Override
  public final void setResult(int paramInt, Object paramObject)
  {
    com.google.android.gms.internal.play_billing.l0_2.k.q(paramInt, paramObject);
    ((ProfileInstallReceiver)this.payload).setResultCode(paramInt);
  }
  
  @Override
  public final void g(n8_2 paramn8_2)
  {
    ((ev)this.payload).c(paramn8_2);
  }
  
  /**
   * Hover handler for a cascading menu. Pending hover callbacks are cleared, and the hovered menu
   * is looked up among the open popups. If it is found, a HoverRunnable for the next popup runs
   * 200 ms later, with null when the menu is the last one. Example: with popups [A, B, C], a hover
   * in A gives index 0, so B is passed; a hover in C passes null. A menu not among the popups
   * posts nothing.
   */
  @Override
  public final void h(MenuBuilder paramClickOwner, MenuEntry paramMenuEntry)
  {
    Handler localHandler = ((CascadingMenuPopup)this.payload).handler;
    MenuPopupInfo localMenuPopupInfo = null;
    // Removing every callback (null token) keeps only the latest hover pending.
    localHandler.removeCallbacksAndMessages(null);
    int j = ((CascadingMenuPopup)this.payload).popups.size();
    int i = 0;
    while (true)
    {
      if (i >= j)
      {
        i = -1;
        break;
      }
      if (paramClickOwner == ((MenuPopupInfo)((CascadingMenuPopup)this.payload).popups.get(i)).menu) {
        break;
      }
      i++;
    }
    if (i == -1) {
      return;
    }
    i++;
    // Open the popup that follows the hovered menu, if there is one
    MenuPopupInfo localNextPopup = i < ((CascadingMenuPopup)this.payload).popups.size() ? (MenuPopupInfo)((CascadingMenuPopup)this.payload).popups.get(i) : localMenuPopupInfo;
    HoverRunnable localHoverRunnable = new HoverRunnable(this, localNextPopup, paramMenuEntry, paramClickOwner, 0);
    // The runnable is posted with the menu as its token, so i can cancel it for that menu alone.
    long l = SystemClock.uptimeMillis() + 200L;
    ((CascadingMenuPopup)this.payload).handler.postAtTime(localHoverRunnable, paramClickOwner, l);
  }
  
  /**
   * Cancels the hover callbacks posted for this menu and leaves those of other menus.
   */
  @Override
  public final void i(MenuBuilder paramClickOwner, MenuItem paramMenuItem)
  {
    ((CascadingMenuPopup)this.payload).handler.removeCallbacksAndMessages(paramClickOwner);
  }
  
  /**
   * Returns a new AdapterLoader around the payload AdapterWrapper, such as the one built for kind
   * 13.
   */
  @Override
  public final Loader createRequestHandler(LoaderRegistry paramLoaderRegistry)
  {
    return new AdapterLoader((AdapterWrapper)this.payload);
  }
}
