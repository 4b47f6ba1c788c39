/*
 * Holds eight loosely typed fields whose meaning depends on the constructor that filled them. The
 * forms are a Room database with helper objects (most built from it), a set of providers, a group
 * of layout views, or an Android context with an executor service and four more objects. The
 * static create method builds the last form and fills the two task fields with tasks from the
 * Google Play services Tasks API, run on the given executor. The other two static helpers use no
 * instance state: one returns the cast result of an AdLoaderFactory, and the other hands a bundle
 * tagged no_ads_fallback to a utility call.
 */
package app.database;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmeza.volume.booter.equalizer.data.model.entity.DataTypeConverter;
import com.google.android.gms.internal.ads.aq;
import com.google.android.gms.internal.ads.ax0;
import com.google.android.gms.internal.ads.bx0;
import com.google.android.gms.internal.ads.cx0;
import com.google.android.gms.internal.ads.db_2;
import com.google.android.gms.internal.ads.g81;
import com.google.android.gms.internal.ads.m10;
import com.google.android.gms.internal.ads.su;
import com.google.android.gms.internal.ads.tm;
import com.google.android.gms.internal.ads.wn;
import com.google.android.gms.internal.ads.ww0;
import com.google.android.gms.internal.ads.xw0;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import adsclient.AdLoaderFactory;
import adsclient.AdsClientRegistry;
import adsdeps.AdComponent;
import androidx.room.RoomDatabase;
import workmodel.EntityAdapter;

public final class AdsLoader {
   /**
    * Every field is typed Object, so a reader must cast it to whatever its constructor stored; for
    * example, the view constructor puts the root layout here and the database constructor puts the
    * RoomDatabase here.
    */
   public final Object context;
   public final Object executor;
   public final Object configProvider;
   public final Object settingsProvider;
   public final Object signalProvider;
   public final Object idProvider;
   /**
    * Only the two task fields are non-final, which lets create assign them after construction; the
    * context constructor leaves both null.
    */
   public Object primaryTask;
   public Object secondaryTask;

   public AdsLoader(RoomDatabase database) {
      this.secondaryTask = new DataTypeConverter();
      this.context = database;
      this.executor = new EntityAdapter(this, database, 10);
      this.configProvider = new HistoryAdapter(database, 0);
      this.settingsProvider = new HistoryAdapter(database, 1);
      this.signalProvider = new ThemeDialog(database, 0);
      this.idProvider = new ThemeDialog(database, 1);
      this.primaryTask = new ThemeDialog(database, 2);
   }

   public AdsLoader(AdComponent component, g81 firstProvider, g81 secondProvider, g81 thirdProvider, tm tmValue, g81 fourthProvider, g81 fifthProvider) {
      this.context = component;
      this.executor = firstProvider;
      this.configProvider = secondProvider;
      this.settingsProvider = thirdProvider;
      this.signalProvider = tmValue;
      this.idProvider = fourthProvider;
      this.primaryTask = fifthProvider;
   }

   public AdsLoader(ConstraintLayout root, AppCompatButton firstButton, AppCompatButton secondButton, AppCompatEditText input, AppCompatImageView firstImage, AppCompatImageView secondImage, ConstraintLayout container, AppCompatTextView label) {
      this.context = root;
      this.executor = firstButton;
      this.configProvider = secondButton;
      this.settingsProvider = input;
      this.signalProvider = firstImage;
      this.idProvider = secondImage;
      this.primaryTask = container;
      this.secondaryTask = label;
   }

   public AdsLoader(Context context, ExecutorService executorService, ww0 config, xw0 settings, bx0 signals, cx0 ids) {
      this.context = context;
      this.executor = executorService;
      this.configProvider = config;
      this.settingsProvider = settings;
      this.signalProvider = signals;
      this.idProvider = ids;
   }

   /**
    * Both background calls and their failure listeners run on executorService, and both task
    * fields are set before the loader is returned.
    */
   public static AdsLoader create(Context context, ExecutorService executorService, ww0 config, xw0 settings) {
      bx0 signals = new bx0();
      AdsLoader loader = new AdsLoader(context, executorService, config, settings, signals, new cx0());
      // When settings.b is false, no work is scheduled for primaryTask; it becomes an
      // already-completed task holding signals.b().
      if (settings.b) {
         ax0 firstCall = new ax0(loader, 0);
         Executor executor = executorService;
         // addOnFailureListener returns the same task, so primaryTask completes with the ax0
         // call's result or with its exception.
         loader.primaryTask = Tasks.call(executor, firstCall).addOnFailureListener(executor, new m10(loader, 25));
      } else {
         loader.primaryTask = Tasks.forResult(signals.b());
      }

      ax0 secondCall = new ax0(loader, 1);
      Executor executor = executorService;
      loader.secondaryTask = Tasks.call(executor, secondCall).addOnFailureListener(executor, new m10(loader, 25));
      return loader;
   }

   /**
    * A fresh factory is built on each call; a create result that is not an aq throws
    * ClassCastException.
    */
   public static aq createAdLoader(Context context, wn source) {
      return (aq) new AdLoaderFactory(context, source).create(context, false);
   }

   public static void sendNoAdsFallback(Context context, String flow) {
      Bundle bundle = new Bundle();
      bundle.putString("action", "no_ads_fallback");
      bundle.putString("flow", flow);
      // The shared registry's utilities and version are read at call time, so the registry
      // instance and its versionInfo must already be set.
      AdsClientRegistry registry = AdsClientRegistry.instance;
      su utilities = registry.utilities;
      String version = registry.versionInfo.version;
      su.j(context, version, bundle, new db_2(utilities, 7));
   }
}
