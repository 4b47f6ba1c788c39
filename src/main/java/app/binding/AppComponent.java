/*
 * Serves two unrelated roles through one set of Object fields. The module constructor wires a
 * Dagger-style graph. Each field is a DoubleCheck provider built from factories that take earlier
 * providers, so statement order follows dependency order. Two DelegateFactory placeholders let
 * providers be created before the providers they depend on exist, and they close two cycles once
 * their targets are built. The view constructor instead stores thirty views of a picker layout,
 * one per field, with no link between a field's name and the view it holds. Readers of either kind
 * must cast each field back to its real type.
 */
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

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

import net.zallario.UploadFactory;

import providers.RootFactory;

import views.ViewFinder;

public final class AppComponent {

    /**
     * Every field is typed Object so that both constructors can assign it. In a graph instance the
     * fields hold providers, and self holds the component itself. In a view instance they hold
     * views, so a field's name says nothing about its content.
     */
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
        // The module is wrapped once here. This wrapper, cast to Provider, is the input most
        // factories below share, and every other field in this constructor derives from it
        // directly or through other providers.
        this.appModule = new ModuleProvider(appModule);
        // DoubleCheck.provider memoizes: the first get() runs the factory and every later get()
        // returns that same instance, so each wrapped field yields one shared object per
        // component. Nothing is built while the constructor runs; the factories only receive
        // providers.
        contextProvider = DoubleCheck.provider(new ContextFactory(this.appModule,0));
        repositoryProvider =
                DoubleCheck.provider(new PairFactory((Provider) this.appModule,(Provider) contextProvider,0));
        dispatcherProvider = DoubleCheck.provider(DispatcherFactory.INSTANCE);
        // RuntimeUtils.cachedHolder is passed as the factory itself, the same way the INSTANCE
        // singletons are used for the dispatcher, clock and root providers.
        settingsProvider = DoubleCheck.provider(RuntimeUtils.cachedHolder);
        sessionProvider = DoubleCheck.provider(
                new android.support.v4.media.session.j_2(repositoryProvider,contextProvider,settingsProvider,19,0));
        playerProvider =
                DoubleCheck.provider(new ThemeDialog((Provider) this.appModule,(Provider) dispatcherProvider,
                        (Provider) sessionProvider,0));
        mediaProvider = DoubleCheck.provider(new u(this.appModule,28));
        // Empty placeholder. Providers built below capture lazyHolder before it has a target,
        // which lets them depend on rootProvider6, a provider that itself needs them. Its delegate
        // is set only near the end of the constructor, and Dagger's DelegateFactory fails if get()
        // runs before that, so no factory may call get() while it is being wired.
        lazyHolder = new DelegateFactory();
        schedulerProvider = DoubleCheck.provider(ViewFinder.schedulerFactory);
        cacheProvider = DoubleCheck.provider(new t_2(repositoryProvider,
                lazyHolder, dispatcherProvider, schedulerProvider, 16));
        // Second placeholder, for rootProvider5. dataSourceProvider and trackProvider capture it
        // before its target exists.
        lazyHolderTwo = new DelegateFactory();
        dataSourceProvider =
                DoubleCheck.provider(new DataSourceFactory((Provider) repositoryProvider,
                        (Provider) lazyHolder, (Provider) lazyHolderTwo, (Provider) dispatcherProvider,
                        (Provider) sessionProvider, 0));
        extractorProvider =
                DoubleCheck.provider(new MultiTypeHolder(repositoryProvider,27));
        loadControlProvider =
                DoubleCheck.provider(new ResponseMonitor((Provider) repositoryProvider,0));
        analyticsProvider =
                DoubleCheck.provider(new MusicBroadcastReceiver((Provider) repositoryProvider,(Provider) lazyHolder,
                        (Provider) cacheProvider,(Provider) schedulerProvider, (Provider) dispatcherProvider,
                        (Provider) settingsProvider, (Provider) sessionProvider,1));
        renderersProvider =
                DoubleCheck.provider(new PairFactory((Provider) repositoryProvider,(Provider) lazyHolder,1));
        // Same factory class as dataSourceProvider, but it receives the cache and scheduler
        // providers instead of the second placeholder and the session provider, and its final
        // argument is 1 instead of 0.
        rootProvider4 =
                DoubleCheck.provider(new DataSourceFactory((Provider) repositoryProvider,(Provider) lazyHolder,
                        (Provider) cacheProvider, (Provider) schedulerProvider, (Provider) dispatcherProvider,1));
        rootProvider3 =
                DoubleCheck.provider(new l5_2(lazyHolder,4));
        loaderProvider =
                DoubleCheck.provider(new ViewCreatedLaunchBlock(
                        (Provider) cacheProvider, (Provider) repositoryProvider,
                        (Provider) rootProvider3,
                        (Provider) settingsProvider,1));
        // rootProvider2 draws on nine providers, so it must come after all of them. It takes
        // lazyHolder while that placeholder is still empty.
        rootProvider2 =
                DoubleCheck.provider(new ClickOwner((Provider) cacheProvider, (Provider) lazyHolder,
                        (Provider) dataSourceProvider, (Provider) extractorProvider,
                        (Provider) loadControlProvider, (Provider) analyticsProvider,
                        (Provider) renderersProvider, (Provider) rootProvider4,
                        (Provider) loaderProvider,1));
        clockProvider =
                DoubleCheck.provider(ClockFactory.INSTANCE);
        rootProvider1 =
                DoubleCheck.provider(RootFactory.INSTANCE);
        // Kept in a local, not a field: after setDelegate below it is reachable only through
        // lazyHolderTwo. It needs rootProvider2, clockProvider and rootProvider1, which is why
        // those are built first.
        Provider rootProvider5 =
                DoubleCheck.provider(new ClickOwner(
                        (Provider) this.appModule,(Provider) cacheProvider, (Provider) rootProvider2,
                        (Provider) lazyHolder, (Provider) dispatcherProvider, (Provider) clockProvider,
                        (Provider) schedulerProvider, (Provider) rootProvider1, (Provider) sessionProvider,0));
        // Closes the first cycle. It must run before any get() on lazyHolderTwo, and a
        // DelegateFactory accepts a delegate only once, so this call cannot be repeated or moved
        // after a use.
        DelegateFactory.setDelegate((Provider) lazyHolderTwo, rootProvider5);
        // trackProvider takes lazyHolderTwo, which now has its target, and trackProvider is in
        // turn needed by rootProvider6 just below.
        trackProvider =
                DoubleCheck.provider(new MusicBroadcastReceiver((Provider) mediaProvider,(Provider) lazyHolderTwo,
                        (Provider) dispatcherProvider, (Provider) this.appModule, (Provider) contextProvider,
                        (Provider) schedulerProvider,(Provider) sessionProvider, 0));
        // Also a local. The chain runs like this: rootProvider6 needs trackProvider, which needs
        // lazyHolderTwo and so rootProvider5, which needs lazyHolder. This provider is the target
        // of lazyHolder, so it has to be created last in that chain.
        Provider rootProvider6 =
                DoubleCheck.provider(new ThemeDialog(
                        (Provider) this.appModule,(Provider) playerProvider, (Provider) trackProvider,1));
        // Closes the second cycle. From here on both placeholders forward to real providers, so
        // get() on any field of this component can resolve.
        DelegateFactory.setDelegate((Provider) lazyHolder, rootProvider6);
        rootLayer1 =
                DoubleCheck.provider(new ResponseMonitor(
                        (Provider) this.appModule,1));
        // aggregateProvider reads both placeholders and rootLayer1, so it comes after both
        // delegates are set and after rootLayer1 is built.
        aggregateProvider =
                DoubleCheck.provider(new nt((Provider) repositoryProvider, (Provider) lazyHolder,
                        (Provider) lazyHolderTwo, (Provider) rootLayer1, (Provider) cacheProvider,
                        (Provider) dispatcherProvider, (Provider) clockProvider,
                        (Provider) schedulerProvider, (Provider) settingsProvider,
                        (Provider) sessionProvider));
        // The argument order differs from the other factories: the provider comes first, an int in
        // the middle and the module wrapper last.
        uploadProvider =
                DoubleCheck.provider(new UploadFactory(aggregateProvider, 27, this.appModule));
        taskProvider =
                DoubleCheck.provider(new TaskHolder(this.appModule, 26));
        // Depends on aggregateProvider and taskProvider, so it is the last field built.
        launchProvider =
                DoubleCheck.provider(new ViewCreatedLaunchBlock((Provider) this.appModule,
                        (Provider) repositoryProvider, (Provider) aggregateProvider,
                        (Provider) taskProvider, 0));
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
        // Assignment order follows the parameters, not the field declarations. For example,
        // launchProvider receives the ToolbarBinding, clockProvider the first NumberPicker and
        // rootProvider1 the second. Code reading these views must use these pairings and cast each
        // field.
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
