package app.binding;

import android.support.v4.media.session.u;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.concurrent.MultiTypeHolder;
import app.concurrent.TaskHolder;

import clock.ClockFactory;

import com.elmeza.volume.booter.equalizer.ui.custom.timePicker.NumberPicker;
import com.google.android.gms.internal.ads.nt;
import com.google.android.gms.internal.measurement.l5_2;
import com.google.firebase.messaging.t_2;

import db.ClickOwner;
import db.ContextFactory;
import db.DataSourceFactory;
import db.ModuleProvider;
import db.MusicBroadcastReceiver;
import db.PairFactory;
import db.ResponseMonitor;
import db.RuntimeUtils;
import db.ThemeDialog;
import db.ToggleDialog;
import db.ViewCreatedLaunchBlock;

import dispatch.DispatcherFactory;

import inject.DeferredProvider;
import inject.Memoizer;
import inject.ValueProvider;

import net.zallario.UploadFactory;

import providers.RootFactory;

import views.ViewFinder;

/**
 * Every field is an Object so one class can hold either a provider graph or a set of picker views,
 * depending on the constructor used.
 */
public final class AppComponent {

    public final Object self;
    public final Object appModule;
    public final Object lazyHolder;
    public final Object mediaProvider;
    public final Object schedulerProvider;
    public final Object lazyHolderTwo;
    public final Object cacheProvider;
    public final Object dataSourceProvider;
    public final Object clockProvider;
    public final Object extractorProvider;
    public final Object loaderProvider;
    public final Object loadControlProvider;
    public final Object analyticsProvider;
    public final Object renderersProvider;
    public final Object trackProvider;
    public final Object contextProvider;
    public final Object repositoryProvider;
    public final Object dispatcherProvider;
    public final Object settingsProvider;
    public final Object sessionProvider;
    public final Object playerProvider;
    public final Object rootLayer1;
    public final Object rootProvider1;
    public final Object rootProvider2;
    public final Object rootProvider3;
    public final Object rootProvider4;
    public final Object aggregateProvider;
    public final Object uploadProvider;
    public final Object taskProvider;
    public final Object launchProvider;

    // Builds the provider graph from the given module.
    public AppComponent(final ToggleDialog appModule) {
        this.self = this;
        this.appModule = new ModuleProvider(appModule);
        contextProvider = Memoizer.memoize(new ContextFactory(this.appModule,0));
        repositoryProvider =
                Memoizer.memoize(new PairFactory((ValueProvider) this.appModule,(ValueProvider) contextProvider,0));
        dispatcherProvider = Memoizer.memoize(DispatcherFactory.INSTANCE);
        settingsProvider = Memoizer.memoize(RuntimeUtils.cachedHolder);
        sessionProvider = Memoizer.memoize(
                new android.support.v4.media.session.j_2(repositoryProvider,contextProvider,settingsProvider,19,0));
        playerProvider =
                Memoizer.memoize(new ThemeDialog((ValueProvider) this.appModule,(ValueProvider) dispatcherProvider,
                        (ValueProvider) sessionProvider,0));
        mediaProvider = Memoizer.memoize(new u(this.appModule,28));
        // A placeholder lets providers built before rootProvider6 depend on it; its delegate is
        // filled in below.
        lazyHolder = new DeferredProvider();
        schedulerProvider = Memoizer.memoize(ViewFinder.schedulerFactory);
        cacheProvider = Memoizer.memoize(new t_2(repositoryProvider,
                lazyHolder, dispatcherProvider, schedulerProvider, 16));
        // Same kind of placeholder, filled in later with rootProvider5.
        lazyHolderTwo = new DeferredProvider();
        dataSourceProvider =
                Memoizer.memoize(new DataSourceFactory((ValueProvider) repositoryProvider,
                        (ValueProvider) lazyHolder, (ValueProvider) lazyHolderTwo, (ValueProvider) dispatcherProvider,
                        (ValueProvider) sessionProvider, 0));
        extractorProvider =
                Memoizer.memoize(new MultiTypeHolder(repositoryProvider,27));
        loadControlProvider =
                Memoizer.memoize(new ResponseMonitor((ValueProvider) repositoryProvider,0));
        analyticsProvider =
                Memoizer.memoize(new MusicBroadcastReceiver((ValueProvider) repositoryProvider,(ValueProvider) lazyHolder,
                        (ValueProvider) cacheProvider,(ValueProvider) schedulerProvider, (ValueProvider) dispatcherProvider,
                        (ValueProvider) settingsProvider, (ValueProvider) sessionProvider,1));
        renderersProvider =
                Memoizer.memoize(new PairFactory((ValueProvider) repositoryProvider,(ValueProvider) lazyHolder,1));
        rootProvider4 =
                Memoizer.memoize(new DataSourceFactory((ValueProvider) repositoryProvider,(ValueProvider) lazyHolder,
                        (ValueProvider) cacheProvider, (ValueProvider) schedulerProvider, (ValueProvider) dispatcherProvider,1));
        rootProvider3 =
                Memoizer.memoize(new l5_2(lazyHolder,4));
        loaderProvider =
                Memoizer.memoize(new ViewCreatedLaunchBlock(
                        (ValueProvider) cacheProvider, (ValueProvider) repositoryProvider,
                        (ValueProvider) rootProvider3,
                        (ValueProvider) settingsProvider,1));
        rootProvider2 =
                Memoizer.memoize(new ClickOwner((ValueProvider) cacheProvider, (ValueProvider) lazyHolder,
                        (ValueProvider) dataSourceProvider, (ValueProvider) extractorProvider,
                        (ValueProvider) loadControlProvider, (ValueProvider) analyticsProvider,
                        (ValueProvider) renderersProvider, (ValueProvider) rootProvider4,
                        (ValueProvider) loaderProvider,1));
        clockProvider =
                Memoizer.memoize(ClockFactory.INSTANCE);
        rootProvider1 =
                Memoizer.memoize(RootFactory.INSTANCE);
        ValueProvider rootProvider5 =
                Memoizer.memoize(new ClickOwner(
                        (ValueProvider) this.appModule,(ValueProvider) cacheProvider, (ValueProvider) rootProvider2,
                        (ValueProvider) lazyHolder, (ValueProvider) dispatcherProvider, (ValueProvider) clockProvider,
                        (ValueProvider) schedulerProvider, (ValueProvider) rootProvider1, (ValueProvider) sessionProvider,0));
        // The delegate may be set only once; a second assignment throws IllegalStateException.
        if (((DeferredProvider) lazyHolderTwo).delegate != null) {
            throw new IllegalStateException();
        }
        ((DeferredProvider) lazyHolderTwo).delegate = rootProvider5;
        trackProvider =
                Memoizer.memoize(new MusicBroadcastReceiver((ValueProvider) mediaProvider,(ValueProvider) lazyHolderTwo,
                        (ValueProvider) dispatcherProvider, (ValueProvider) this.appModule, (ValueProvider) contextProvider,
                        (ValueProvider) schedulerProvider,(ValueProvider) sessionProvider, 0));
        ValueProvider rootProvider6 =
                Memoizer.memoize(new ThemeDialog(
                        (ValueProvider) this.appModule,(ValueProvider) playerProvider, (ValueProvider) trackProvider,1));
        // Same single-assignment check for lazyHolder.
        if (((DeferredProvider) lazyHolder).delegate != null) {
            throw new IllegalStateException();
        }
        ((DeferredProvider) lazyHolder).delegate = rootProvider6;
        rootLayer1 =
                Memoizer.memoize(new ResponseMonitor(
                        (ValueProvider) this.appModule,1));
        aggregateProvider =
                Memoizer.memoize(new nt((ValueProvider) repositoryProvider, (ValueProvider) lazyHolder,
                        (ValueProvider) lazyHolderTwo, (ValueProvider) rootLayer1, (ValueProvider) cacheProvider,
                        (ValueProvider) dispatcherProvider, (ValueProvider) clockProvider,
                        (ValueProvider) schedulerProvider, (ValueProvider) settingsProvider,
                        (ValueProvider) sessionProvider));
        uploadProvider =
                Memoizer.memoize(new UploadFactory(aggregateProvider, 27, this.appModule));
        taskProvider =
                Memoizer.memoize(new TaskHolder(this.appModule, 26));
        launchProvider =
                Memoizer.memoize(new ViewCreatedLaunchBlock((ValueProvider) this.appModule,
                        (ValueProvider) repositoryProvider, (ValueProvider) aggregateProvider,
                        (ValueProvider) taskProvider, 0));
    }

    // Holds the views of a picker layout in the same fields.
    public AppComponent(ConstraintLayout rootLayout, ConstraintLayout contentLayout, AppCompatButton firstButton,
            AppCompatButton secondButton, Guideline firstGuideline, AppCompatTextView firstLabel,
            Guideline secondGuideline, AppCompatTextView secondLabel, Guideline thirdGuideline,
            Guideline fourthGuideline, NumberPicker firstPicker, AppCompatImageView firstImage,
            AppCompatImageView secondImage, AppCompatImageView thirdImage, AppCompatImageView fourthImage,
            ConstraintLayout firstPanel, ConstraintLayout secondPanel, ConstraintLayout thirdPanel,
            ConstraintLayout fourthPanel, ConstraintLayout fifthPanel, ConstraintLayout sixthPanel,
            NumberPicker secondPicker, NumberPicker thirdPicker, ToolbarBinding toolbar, AppCompatTextView firstText,
            AppCompatTextView secondText, AppCompatTextView thirdText, AppCompatTextView fourthText,
            AppCompatTextView fifthText, AppCompatTextView sixthText) {
        this.self = rootLayout;
        this.appModule = contentLayout;
        this.mediaProvider = firstButton;
        this.lazyHolder = secondButton;
        this.schedulerProvider = firstGuideline;
        this.extractorProvider = firstLabel;
        this.cacheProvider = secondGuideline;
        this.loadControlProvider = secondLabel;
        this.lazyHolderTwo = thirdGuideline;
        this.dataSourceProvider = fourthGuideline;
        this.clockProvider = firstPicker;
        this.rootLayer1 = firstImage;
        this.aggregateProvider = secondImage;
        this.uploadProvider = thirdImage;
        this.taskProvider = fourthImage;
        this.contextProvider = firstPanel;
        this.repositoryProvider = secondPanel;
        this.dispatcherProvider = thirdPanel;
        this.settingsProvider = fourthPanel;
        this.sessionProvider = fifthPanel;
        this.playerProvider = sixthPanel;
        this.rootProvider1 = secondPicker;
        this.trackProvider = thirdPicker;
        this.launchProvider = toolbar;
        this.analyticsProvider = firstText;
        this.renderersProvider = secondText;
        this.rootProvider4 = thirdText;
        this.rootProvider3 = fourthText;
        this.loaderProvider = fifthText;
        this.rootProvider2 = sixthText;
    }

}
