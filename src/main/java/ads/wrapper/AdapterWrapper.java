/*
 * Packs many unrelated callback, codec and factory roles into one class: each instance stores an
 * integer kind and an untyped target, and each interface method casts target to the type its role
 * needs and forwards to it. Constructors choose the pair, some building the target themselves (an
 * executor over a Handler, an atomic flag, a one-count latch, an empty deque, a registry pointing
 * back at this wrapper). Methods that several roles share, such as get, e, onApplyInsets and
 * toString, switch on kind to pick a branch. Calling a method whose role does not match a non-null
 * target fails with a ClassCastException.
 */
package ads.wrapper;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Handler;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.j_2;
import androidx.appcompat.widget.Toolbar;
import layout.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import channel.ChannelCall;
import channel.ErrorCallback;
import channel.ThemeDialog;

import com.google.android.ads.mediationtestsuite.utils.n_2;
import com.google.android.gms.common.api.internal.i_2;
import com.google.android.gms.internal.ads.bh_2;
import com.google.android.gms.internal.ads.l41;
import com.google.android.gms.internal.measurement.c1_2;
import com.google.android.gms.internal.measurement.d1_2;
import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import layout.AppBarLayout;
import com.google.android.ump.ConsentInformation;

import net.zallario.CodecFactory;
import net.zallario.ConfirmDialog;
import app.equalizer.ui2.SourcePlayingFragment;
import net.zallario.StreamCodec;
import net.zallario.ValueCodec;

import androidx.core.graphics.Insets;

import app.concurrent.TabColorListener;
import app.concurrent.WindowDelegate;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayDeque;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import plugin.CallHandler;
import plugin.PluginHost;

import state.PluginState;

import threading.MainThread;

import view.EqualizerFragment;
import view.InsetsImpl;
import view.InsetsListener;
import view.WindowInsetsWrapper;

import reporting.HistoryAdapter;

import config.FlagRegistry;

import factory.HistoryViewHolder;

import consent.ApplicationProvider;
import consent.ConsentContext;
import consent.MusicBroadcastReceiver;
import consent.ValueProvider;

import adutil.AdLog;

import measurement.AppMeasurementConfig;
import measurement.EventInterceptor;
import measurement.MeasurementClient;

import signals.SignalGenerator;
import signals.WebViewHolder;

import com.google.android.gms.common.util.DefaultClock;

import connector.EventConnector;
import connector.EventConnectorImpl;

import http.HandlerExecutor;
import http.HttpError;
import http.HttpRequest;
import http.HttpResponse;

import task.TaskRunnable;

import reflect.ReflectionHelper;

import events.MeasurementListener;

import callbacks.CompatCallback;

import registry.Registry;

import hashing.HashUtils;

import util.ObjectUtils;

import layout.ChildLayoutParams;

import androidx.core.view.WindowInsetsCompat;

import inspector.AdInspectorFragment;

import prompt.ConfirmListener;
import prompt.DismissListener;

import connection.FailureListener;

import eventlog.EventLogger;

public final class AdapterWrapper implements InsetsListener, Toolbar.OnMenuItemClickListener, EqualizerFragment, CodecFactory, StreamCodec, HistoryViewHolder, l41, FailureListener, ValueProvider, ConsentInformation.OnConsentInfoUpdateSuccessListener, EventInterceptor, EventLogger, OnSuccessListener, OnFailureListener, OnCanceledListener, CallHandler, DismissListener, ConfirmListener, q7.s_2 {

   // Selects which of the implemented callbacks this instance serves.
   public int kind;

   /**
    * Delegate or state object for the current role; its type depends on kind and on the
    * constructor used, and e with kind 16 can replace it.
    */
   public Object target;

   /**
    * The caller must pass a target whose type matches what the methods reached for this kind will
    * cast it to.
    */
   public AdapterWrapper(Object object, int i) {
      this.kind = i;
      this.target = object;
   }

   /**
    * Accepts only strings starting with data:image whose header before the first comma ends in
    * ;base64; each failed check throws IllegalArgumentException, otherwise the payload after the
    * comma is decoded into an in-memory stream.
    */
   public static ByteArrayInputStream decodeImageDataUrl(String imageDataUrl) {
      if (!imageDataUrl.startsWith("data:image")) {
         throw new IllegalArgumentException("Not a valid image data URL.");
      } else {
         // 44 is the character code of ',', so this finds the first comma, which separates the
         // media-type header from the payload.
         int commaIndex = imageDataUrl.indexOf(44);
         if (commaIndex == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
         } else if (!imageDataUrl.substring(0, commaIndex).endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
         } else {
            // Flag 0 is Base64.DEFAULT; a malformed payload makes decode throw
            // IllegalArgumentException.
            byte[] imageAsBytes = Base64.decode(imageDataUrl.substring(commaIndex + 1), 0);
            return new ByteArrayInputStream(imageAsBytes);
         }
      }
   }

   /**
    * The argument is ignored and a new codec chain is built on every call, so callers never share
    * an instance.
    */
   @Override
   public final StreamCodec create(int i) {
      return new ConfirmDialog(new ValueCodec(3));
   }

   /**
    * Kind 16 acts as a holder and returns whatever e last stored; any other kind builds a new
    * ConsentContext around the provider's Application on every call.
    */
   @Override
   public final Object get() {
      switch (this.kind) {
         case 16:
            return this.target;
         default:
            Application app = (Application)((ApplicationProvider)this.target).get();
            return new ConsentContext(app);
      }
   }

   @Override
   public final void onError(Exception exception) {
      ((ErrorCallback)this.target).error(exception);
   }

   /**
    * Only events with an empty or null origin are logged, under origin auto and stamped with the
    * current wall-clock time; a non-empty origin always throws.
    */
   @Override
   public final void onEvent(String origin, String name, Bundle params) {
      if (!TextUtils.isEmpty(origin)) {
         ((AppMeasurementConfig)((MeasurementClient) this.target).config).getClass();
         throw new IllegalStateException("Unexpected call on client side");
      } else {
         MeasurementClient client = (MeasurementClient) this.target;
         ((DefaultClock)client.getClock()).getClass();
         client.logEvent("auto", name, params, true, true, System.currentTimeMillis());
      }
   }

   /**
    * Kind 16 stores the value so a later get returns it; other kinds treat the value as the web
    * view that finished initializing.
    */
   @Override
   public final void e(Object object) {
      switch (this.kind) {
         case 16:
            this.target = object;
            break;
         default:
            WebViewHolder webView = (WebViewHolder) object;
            AdLog.info("Initialized webview successfully for SDKCore.");
            // The sgs ping and the initialized flag are set only when flag E8 is on; n reads the
            // same flag and initialized to decide whether to retry.
            if ((Boolean)FlagRegistry.instance.flags.get(bh_2.E8)) {
               SignalGenerator generator = (SignalGenerator) this.target;
               com.bumptech.glide.d_2.L(generator.pingContext, generator.pingParams, "sgs", new Pair<>("sgi_rn", Integer.toString(generator.initAttempts.get())));
               ((SignalGenerator) this.target).initialized.set(true);
            }
      }
   }

   @Override
   public final int getFlags() {
      return ((ContentInfo)this.target).getFlags();
   }

   @Override
   public final int getSource() {
      return ((ContentInfo)this.target).getSource();
   }

   /**
    * Wraps the output in gzip and lets the delegate codec write into it; with a null delegate or
    * null object nothing is delegated, but the gzip header has already been written by the
    * constructor.
    */
   @Override
   public final void write(OutputStream outputStream, Object object) throws IOException {
      GZIPOutputStream gzipOut = null;
      try {
         gzipOut = new GZIPOutputStream(outputStream);
         if ((StreamCodec)this.target != null && object != null) {
            ((StreamCodec)this.target).write(gzipOut, object);
         }
      } finally {
         // Runs even when the delegate throws; if the GZIPOutputStream constructor itself fails,
         // gzipOut is still null here.
         com.bumptech.glide.d_2.c(gzipOut);
      }
   }

   @Override
   public final void h0(com.google.android.gms.common.ConnectionResult connectionResult) {
      ((i_2)this.target).h0(connectionResult);
   }

   /**
    * Kind 1 rewrites the top system inset through the window delegate, kind 4 records insets on a
    * coordinator layout, and any other kind records them on an app bar layout.
    */
   @Override
   public final WindowInsetsWrapper onApplyInsets(View view, WindowInsetsWrapper insets) {
      WindowInsetsWrapper appliedInsets = null;
      switch (this.kind) {
         case 1:
            int top = insets.getTop();
            int adjustedTop = ((WindowDelegate)this.target).adjustInsets(insets, null);
            // New insets are built only when the delegate changes the top value, keeping the other
            // sides; for example top 63 adjusted to 0 yields insets (left, 0, right, bottom).
            if (top != adjustedTop) {
               int left = insets.getLeft();
               int right = insets.getRight();
               int bottom = insets.getBottom();
               WindowInsetsCompat.Builder builder = new WindowInsetsCompat.Builder(insets);
               Insets systemInsets = Insets.of(left, adjustedTop, right, bottom);
               builder.setSystemWindowInsets(systemInsets);
               insets = new WindowInsetsWrapper(builder.build());
            }
            // Default view handling applies the possibly rewritten insets, and its result is
            // wrapped again.
            return new WindowInsetsWrapper(ViewCompat.onApplyWindowInsets(view, insets));
         case 4:
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout)this.target;
            // Unchanged insets skip all work, so repeated dispatches of equal insets cause no
            // relayout.
            if (!ObjectUtils.equal(coordinatorLayout.n, insets)) {
               coordinatorLayout.n = insets;
               boolean drawStatusBar = insets.getTop() > 0;
               coordinatorLayout.o = drawStatusBar;
               // Drawing is turned off only with no top inset and no background; for example top 0
               // and a null background give setWillNotDraw(true).
               coordinatorLayout.setWillNotDraw(!drawStatusBar && coordinatorLayout.getBackground() == null);
               InsetsImpl insetsImpl = insets.impl;
               if (!insetsImpl.isConsumed()) {
                  int childCount = coordinatorLayout.getChildCount();

                  for (int index = 0; index < childCount; index++) {
                     View child = coordinatorLayout.getChildAt(index);
                     if (ViewCompat.getFitsSystemWindows(child)
                        && ((ChildLayoutParams)child.getLayoutParams()).behavior != null
                        && insetsImpl.isConsumed()) {
                        break;
                     }
                  }
               }

               // Relayout is requested whenever the stored insets changed, whether or not they are
               // consumed.
               coordinatorLayout.requestLayout();
            }

            return insets;
         default:
            AppBarLayout appBarLayout = (AppBarLayout)this.target;
            appBarLayout.getClass();
            // Insets are kept only if the app bar fits system windows; otherwise null is stored,
            // so a change from stored insets to none is still detected below.
            if (ViewCompat.getFitsSystemWindows(appBarLayout)) {
               appliedInsets = insets;
            } else {
               appliedInsets = null;
            }

            if (!ObjectUtils.equal(appBarLayout.g, appliedInsets)) {
               appBarLayout.g = appliedInsets;
               boolean hasTopInset = false;
               // Drawing is enabled only when u is non-null and the top inset is positive.
               if (appBarLayout.u != null && appBarLayout.getTopInset() > 0) {
                  hasTopInset = true;
               }

               appBarLayout.setWillNotDraw(!hasTopInset);
               appBarLayout.requestLayout();
            }

            // Both the coordinator and app bar branches return the insets unchanged; they only
            // record them.
            return insets;
      }
   }

   /**
    * Sets e on the object from n_2.d() before closing the fragment, the same two steps that end
    * openAdInspector.
    */
   @Override
   public final void onDismiss() {
      n_2.d().e = true;
      AdInspectorFragment fragment = (AdInspectorFragment) this.target;
      fragment.close();
   }

   /**
    * Unzips the input and lets the delegate decode it, returning null when there is no delegate;
    * GZIPInputStream checks the header in its constructor, so non-gzip input throws ZipException
    * before any delegation.
    */
   @Override
   public final Object read(InputStream inputStream) throws IOException {
      GZIPInputStream gzipIn = null;
      try {
         gzipIn = new GZIPInputStream(inputStream);
         if ((StreamCodec)this.target != null) {
            return ((StreamCodec)this.target).read(gzipIn);
         }

         return null;
      } finally {
         com.bumptech.glide.d_2.c(gzipIn);
      }
   }

   @Override
   public final ContentInfo getContentInfo() {
      return (ContentInfo) this.target;
   }

   /**
    * Replies to every channel call with the plugin state's constants, whatever method the call
    * names.
    */
   @Override
   public final void onCall(ChannelCall call, ThemeDialog result) {
      PluginHost host = (PluginHost) this.target;
      PluginState state = (PluginState)host.state;
      result.reply(state.constants);
   }

   /**
    * Failure path for web view initialization: reports the exception, sends an sgf ping with its
    * message and the attempt count, logs it, then may retry.
    */
   @Override
   public final void n(Throwable exc) {
      HistoryAdapter.instance.reporter.reportException("SignalGeneratorImpl.initializeWebViewForSignalCollection", exc);
      SignalGenerator generator = (SignalGenerator)this.target;
      com.bumptech.glide.d_2.L(
         generator.pingContext,
         generator.pingParams,
         "sgf",
         new Pair<>("sgf_reason", exc.getMessage()),
         new Pair<>("sgi_rn", Integer.toString(((SignalGenerator)this.target).initAttempts.get()))
      );
      AdLog.error("Failed to initialize webview for loading SDKCore. ", exc);
      FlagRegistry registry = FlagRegistry.instance;
      if ((Boolean)registry.flags.get(bh_2.E8) && !((SignalGenerator)this.target).initialized.get()) {
         // getAndIncrement compares the count before raising it; for example with F8 at 3 and a
         // count of 2, 2 < 3 retries and the count becomes 3, so the next failure stops retrying.
         if (((SignalGenerator)this.target).initAttempts.getAndIncrement() < ((Integer)registry.flags.get(bh_2.F8)).intValue()) {
            ((SignalGenerator)this.target).initializeWebView();
         }
      }
   }

   /**
    * Forwards each bundle as an _ae event under origin clx.
    */
   @Override
   public final void logEvent(Bundle bundle) {
      ((EventConnectorImpl)(EventConnector)this.target).logEvent("clx", "_ae", bundle);
   }

   /**
    * With the one-count latch built for kind 26, cancel, failure and success all release it, so a
    * waiter wakes on whichever outcome comes first.
    */
   @Override
   public final void onCanceled() {
      ((CountDownLatch)this.target).countDown();
   }

   @Override
   public final void onConsentInfoUpdateSuccess() {
      MusicBroadcastReceiver receiver = (MusicBroadcastReceiver)this.target;
      Object lock = receiver.lock;
      // updatePending is cleared under the receiver's lock so code holding that same lock sees a
      // consistent value.
      synchronized (lock) {
         receiver.updatePending = false;
         return;
      }
   }

   @Override
   public final void onFailure(Exception exception) {
      ((CountDownLatch)this.target).countDown();
   }

   @Override
   public final boolean onMenuItemClick(MenuItem menuItem) {
      // Passes feature id 0 with the clicked item; the returned value tells the toolbar whether
      // the click was handled.
      return ((TabColorListener)this.target).windowCallback.onMenuItemSelected(0, menuItem);
   }

   @Override
   public final void onSuccess(Object object) {
      ((CountDownLatch)this.target).countDown();
   }

   /**
    * Opens the URL built for the advertising id in a viewing activity, then closes the fragment;
    * with no id it only shows a short toast (duration 0) and returns without closing.
    */
   @Override
   public final void openAdInspector() {
      try {
         String advertisingId = com.google.android.ads.mediationtestsuite.utils.f_2.a();
         if (advertisingId == null) {
            Toast.makeText(((AdInspectorFragment)this.target).getContext(), "AdvertisingId not available", 0).show();
            return;
         } else {
            String url = n_2.a().n(advertisingId);
            Uri uri = Uri.parse(url);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            AdInspectorFragment fragment = (AdInspectorFragment)this.target;
            fragment.startActivity(intent);
         }
      } catch (ActivityNotFoundException e) {
         // A missing handler for the VIEW intent is only logged, and the fragment is still closed
         // below.
         String message = e.getLocalizedMessage();
         Log.w("gma_test", message);
         e.printStackTrace();
      }

      n_2.d().e = true;
      AdInspectorFragment fragment = (AdInspectorFragment) this.target;
      fragment.close();
   }

   /**
    * Marks the request and hands an error response to the target executor, so delivery runs
    * wherever that executor runs its tasks.
    */
   public final void postError(HttpRequest request, HttpError error) {
      request.addMarker("post-error");
      HttpResponse response = new HttpResponse(error);
      Executor executor = (Executor)this.target;
      executor.execute(new TaskRunnable(request, response, null, 9, 0));
   }

   /**
    * Creates an object through the stored no-argument constructor; when the constructor itself
    * throws, the cause is wrapped rather than the reflective wrapper, so the trace shows the real
    * failure.
    */
   @Override
   public final Object construct() {
      try {
         Constructor<?> constructor = (Constructor)this.target;
         return constructor.newInstance();
      } catch (InstantiationException e) {
         throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.describe((Constructor)this.target) + "' with no args", e);
      } catch (InvocationTargetException e) {
         throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.describe((Constructor)this.target) + "' with no args", e.getCause());
      } catch (IllegalAccessException e) {
         com.bumptech.glide.d_2 helper = ReflectionHelper.helper;
         throw new RuntimeException(
            "Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
            e
         );
      }
   }

   /**
    * responseDelivered is set under request.lock before posting, so code checking it under that
    * lock sees delivery as done even before the task runs.
    */
   public final void postResponse(HttpRequest request, HttpResponse response, j_2 runnable) {
      Object lock = request.lock;
      synchronized (lock) {
         request.responseDelivered = true;
      }

      request.addMarker("post-response");
      Executor executor = (Executor)this.target;
      executor.execute(new TaskRunnable(request, response, runnable, 9, 0));
   }

   /**
    * Only kind 5, built from a ContentInfo, prints the wrapped content; other kinds fall back to
    * the default Object text.
    */
   @Override
   public final String toString() {
      switch (this.kind) {
         case 5:
            Object contentInfo = this.target;
            return "ContentInfoCompat{" + contentInfo + "}";
      }

      return super.toString();
   }

   /**
    * Registers a listener only once: a duplicate by equals is rejected under the list lock, then
    * the wrapper is registered directly on i when present.
    */
   public final void addEventListener(MeasurementListener listener) {
      d1_2 measurement = (d1_2)this.target;
      measurement.getClass();
      c1_2 wrapper;
      Object lock = measurement.e;
      synchronized (lock) {
         for (int index = 0; index < measurement.e.size(); index++) {
            if (listener.equals(((Pair)measurement.e.get(index)).first)) {
               Log.w(measurement.a, "OnEventListener already registered.");
               return;
            }
         }

         wrapper = new c1_2(listener);
         // The pair keeps the caller's listener as first, so later duplicate checks compare
         // against it rather than the wrapper.
         measurement.e.add(new Pair(listener, wrapper));
      }

      if (measurement.i != null) {
         try {
            measurement.i.registerOnMeasurementEventListener(wrapper);
            return;
         } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
            Log.w(measurement.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
         }
      }

      // Reached when i is null or the direct registration threw one of the listed exceptions; a
      // successful direct call returns before this.
      measurement.f(new f1_2(measurement, wrapper, 2));
   }

   /**
    * Kind 13 with the compat callback as target.
    */
   public AdapterWrapper(CompatCallback callback) {
      this.kind = 13;
      this.target = callback;
   }

   @Override
   public final ClipData getClip() {
      return ((ContentInfo)this.target).getClip();
   }

   /**
    * The argument is ignored; the registry is handed this wrapper itself.
    */
   public AdapterWrapper(Object object) {
      this.kind = 10;
      this.target = new Registry(this);
   }

   /**
    * Kind 7 wraps the handler in an executor, which postError and postResponse can then use as
    * their target.
    */
   public AdapterWrapper(Handler handler) {
      this.kind = 7;
      this.target = new HandlerExecutor(handler);
   }

   /**
    * Kind 6 starts with an unset atomic flag as target.
    */
   public AdapterWrapper() {
      this.kind = 6;
      this.target = new AtomicBoolean(false);
   }

   /**
    * Kind 14 with the fragment as target.
    */
   public AdapterWrapper(SourcePlayingFragment fragment) {
      this(fragment, 14);
   }

   /**
    * Kind 16 leaves target null until e stores one, 26 gets a one-count latch, and every other
    * kind gets an empty deque.
    */
   public AdapterWrapper(int kind) {
      this.kind = kind;
      switch (kind) {
         case 16:
            return;
         case 26:
            this.target = new CountDownLatch(1);
            break;
         default:
            char[] mainCharArray = MainThread.chars;
            this.target = new ArrayDeque(0);
      }
   }

   /**
    * hashUtils is ignored; this yields the kind 26 latch instance.
    */
   public AdapterWrapper(HashUtils hashUtils) {
      this(26);
   }

   /**
    * getClass throws NullPointerException on null input, so the failure happens here rather than
    * on first use; kind 5 matches the toString branch.
    */
   public AdapterWrapper(ContentInfo contentInfo) {
      this.kind = 5;
      contentInfo.getClass();
      this.target = (ContentInfo)contentInfo;
   }
}
