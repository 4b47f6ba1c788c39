/*
 * One class binds four different layouts. Two public constructors serve two equalizer panels whose
 * views the caller passes in. A private constructor serves the settings screen and another the
 * now-playing screen; both are reached through static inflate and bind methods that look each
 * child up by id. Every final field must be assigned in all four constructors, so each constructor
 * sets the final fields it does not use to null. The non-final settings and player fields simply
 * stay null outside their own screen. Callers must know which layout built an instance before
 * reading any field.
 */
package app.binding;

import android.view.View;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.elmeza.volume.booter.equalizer.R;
import com.elmeza.volume.booter.equalizer.ui.custom.EqualizerSeekbarView;
import com.elmeza.volume.booter.equalizer.ui.custom.SoundVisualizerBarView;

import static app.binding.RequiredViews.required;

public final class PlayerPanelBinding {

    /**
     * Typed View because the constructors put different widgets here. The first panel passes image
     * views and the second passes EqualizerSeekbarView bars, plus an AppCompatSeekBar for
     * divider6. The now-playing screen puts its seek bar in divider6.
     */
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final View divider4;
    public final View divider5;
    public final AppCompatImageView iconOne;
    public final AppCompatImageView iconTwo;
    public final AppCompatImageView iconThree;
    public final AppCompatImageView iconFour;
    public final AppCompatImageView iconFive;
    public final AppCompatImageView iconSix;
    public final AppCompatImageView iconSeven;
    public final AppCompatImageView iconEight;
    public final AppCompatImageView iconNine;
    public final AppCompatImageView iconTen;
    public final ConstraintLayout panelOne;
    public final ConstraintLayout panelTwo;
    public final ConstraintLayout panelThree;
    public final ConstraintLayout panelFour;
    public final ConstraintLayout panelFive;
    public final ConstraintLayout panelSix;
    public final ConstraintLayout panelSeven;
    public final ConstraintLayout panelEight;
    public final ConstraintLayout panelNine;
    public final View divider6;
    /**
     * Typed Object because it holds a NestedScrollView in the first panel constructor but a
     * ToolbarBinding in the second panel and now-playing constructors. Readers must know or check
     * the type before casting.
     */
    public final Object scrollContent;
    public final ConstraintLayout sliderPanel;
    public final AppCompatTextView titleText;
    public final AppCompatTextView labelOne;
    public final AppCompatTextView labelTwo;
    public final AppCompatTextView labelThree;
    public final AppCompatTextView labelFour;
    public final AppCompatTextView labelFive;
    public final AppCompatTextView labelSix;
    public final AppCompatTextView labelSeven;
    public final AppCompatTextView labelEight;
    public final AppCompatTextView labelNine;
    public final AppCompatTextView labelTen;
    public final AppCompatTextView labelEleven;
    public final AppCompatTextView labelTwelve;
    public final AppCompatTextView labelThirteen;
    /**
     * Set by every constructor, so getRootLayout works whichever layout was bound.
     */
    public final ConstraintLayout rootLayout;

    /**
     * First panel. Parameters do not follow field order: titleText is fifth, and the six dividers
     * come as image views after iconTen. sliderPanel comes before the panels and scrollContent
     * after them.
     */
    public PlayerPanelBinding(@NonNull final ConstraintLayout rootLayout,
                              @NonNull final AppCompatImageView iconOne,
                              @NonNull final AppCompatImageView iconTwo,
                              @NonNull final AppCompatImageView iconThree,
                              @NonNull final AppCompatTextView titleText,
                              @NonNull final AppCompatImageView iconFour,
                              @NonNull final AppCompatImageView iconFive,
                              @NonNull final AppCompatImageView iconSix,
                              @NonNull final AppCompatImageView iconSeven,
                              @NonNull final AppCompatImageView iconEight,
                              @NonNull final AppCompatImageView iconNine,
                              @NonNull final AppCompatImageView iconTen,
                              @NonNull final AppCompatImageView divider1, @NonNull final AppCompatImageView divider2, @NonNull final AppCompatImageView divider3, @NonNull final AppCompatImageView divider4, @NonNull final AppCompatImageView divider5, @NonNull final AppCompatImageView divider6,
                              @NonNull final ConstraintLayout sliderPanel,
                              @NonNull final ConstraintLayout panelOne,
                              @NonNull final ConstraintLayout panelTwo,
                              @NonNull final ConstraintLayout panelThree,
                              @NonNull final ConstraintLayout panelFour,
                              @NonNull final ConstraintLayout panelFive,
                              @NonNull final ConstraintLayout panelSix,
                              @NonNull final ConstraintLayout panelSeven,
                              @NonNull final ConstraintLayout panelEight,
                              @NonNull final ConstraintLayout panelNine,
                              @NonNull final NestedScrollView scrollContent,
                              @NonNull final AppCompatTextView labelOne,
                              @NonNull final AppCompatTextView labelTwo,
                              @NonNull final AppCompatTextView labelThree,
                              @NonNull final AppCompatTextView labelFour,
                              @NonNull final AppCompatTextView labelFive,
                              @NonNull final AppCompatTextView labelSix,
                              @NonNull final AppCompatTextView labelSeven,
                              @NonNull final AppCompatTextView labelEight,
                              @NonNull final AppCompatTextView labelNine,
                              @NonNull final AppCompatTextView labelTen,
                              @NonNull final AppCompatTextView labelEleven,
                              @NonNull final AppCompatTextView labelTwelve,
                              @NonNull final AppCompatTextView labelThirteen) {
        this.rootLayout = rootLayout;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.titleText = titleText;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.iconSeven = iconSeven;
        this.iconEight = iconEight;
        this.iconNine = iconNine;
        this.iconTen = iconTen;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.divider6 = divider6;
        this.sliderPanel = sliderPanel;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.panelThree = panelThree;
        this.panelFour = panelFour;
        this.panelFive = panelFive;
        this.panelSix = panelSix;
        this.panelSeven = panelSeven;
        this.panelEight = panelEight;
        this.panelNine = panelNine;
        this.scrollContent = scrollContent;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.labelTen = labelTen;
        this.labelEleven = labelEleven;
        this.labelTwelve = labelTwelve;
        this.labelThirteen = labelThirteen;
    }

    /**
     * Second panel. sliderPanel comes right after the root, and the five equalizer bars sit
     * between iconOne and iconTwo. divider6 is a seek bar, and scrollContent here is a toolbar
     * binding, not a scroll view.
     */
    public PlayerPanelBinding(@NonNull final ConstraintLayout rootLayout,
                              @NonNull final ConstraintLayout sliderPanel,
                              @NonNull final AppCompatImageView iconOne,
                              @NonNull final EqualizerSeekbarView divider1, @NonNull final EqualizerSeekbarView divider2, @NonNull final EqualizerSeekbarView divider3, @NonNull final EqualizerSeekbarView divider4, @NonNull final EqualizerSeekbarView divider5,
                              @NonNull final AppCompatImageView iconTwo,
                              @NonNull final AppCompatImageView iconThree,
                              @NonNull final AppCompatImageView iconFour,
                              @NonNull final AppCompatImageView iconFive,
                              @NonNull final AppCompatImageView iconSix,
                              @NonNull final AppCompatImageView iconSeven,
                              @NonNull final AppCompatImageView iconEight,
                              @NonNull final AppCompatImageView iconNine,
                              @NonNull final AppCompatImageView iconTen,
                              @NonNull final ConstraintLayout panelOne,
                              @NonNull final ConstraintLayout panelTwo,
                              @NonNull final ConstraintLayout panelThree,
                              @NonNull final ConstraintLayout panelFour,
                              @NonNull final ConstraintLayout panelFive,
                              @NonNull final ConstraintLayout panelSix,
                              @NonNull final ConstraintLayout panelSeven,
                              @NonNull final ConstraintLayout panelEight,
                              @NonNull final ConstraintLayout panelNine,
                              @NonNull final AppCompatSeekBar divider6,
                              @NonNull final ToolbarBinding scrollContent,
                              @NonNull final AppCompatTextView titleText,
                              @NonNull final AppCompatTextView labelOne,
                              @NonNull final AppCompatTextView labelTwo,
                              @NonNull final AppCompatTextView labelThree,
                              @NonNull final AppCompatTextView labelFour,
                              @NonNull final AppCompatTextView labelFive,
                              @NonNull final AppCompatTextView labelSix,
                              @NonNull final AppCompatTextView labelSeven,
                              @NonNull final AppCompatTextView labelEight,
                              @NonNull final AppCompatTextView labelNine,
                              @NonNull final AppCompatTextView labelTen,
                              @NonNull final AppCompatTextView labelEleven,
                              @NonNull final AppCompatTextView labelTwelve,
                              @NonNull final AppCompatTextView labelThirteen) {
        this.rootLayout = rootLayout;
        this.sliderPanel = sliderPanel;
        this.iconOne = iconOne;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.iconSeven = iconSeven;
        this.iconEight = iconEight;
        this.iconNine = iconNine;
        this.iconTen = iconTen;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.panelThree = panelThree;
        this.panelFour = panelFour;
        this.panelFive = panelFive;
        this.panelSix = panelSix;
        this.panelSeven = panelSeven;
        this.panelEight = panelEight;
        this.panelNine = panelNine;
        this.divider6 = divider6;
        this.scrollContent = scrollContent;
        this.titleText = titleText;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.labelTen = labelTen;
        this.labelEleven = labelEleven;
        this.labelTwelve = labelTwelve;
        this.labelThirteen = labelThirteen;
    }

    /*
     * The settings screen (layout fragment_setting) shares this class: its views are the fields
     * below, filled only by the settings inflate/bind; the panel fields above stay null there, and
     * these stay null for the two panel layouts.
     */
    public ConstraintLayout root;
    /**
     * These settings fields are not final, so the panel and now-playing constructors leave them
     * null without assigning them.
     */
    public AppCompatImageView imgBtnBg;
    public AppCompatImageView imgBtnCrown;
    public AppCompatImageView imgBtn;
    public AppCompatTextView tvTitle;
    public AppCompatTextView tvContent;
    public AppCompatTextView tvLanguageDetail;
    public ConstraintLayout layoutSelectApp;
    public ConstraintLayout layoutTheme;
    public ConstraintLayout layoutSleep;
    public ConstraintLayout layoutVibrate;
    public ConstraintLayout layoutLanguage;
    public ConstraintLayout layoutHowToUse;
    public ConstraintLayout layoutPrivate;
    public ConstraintLayout layoutShare;
    public ConstraintLayout layoutSupport;
    public ConstraintLayout layoutRating;

    /** The settings screen's views, found under its root. */
    private PlayerPanelBinding(@NonNull final ConstraintLayout root) {
        // rootLayout and root both receive the settings root, so either name works on this screen.
        this.rootLayout = root;
        // Each final panel field must be definitely assigned in every constructor, so the ones
        // this screen lacks are set to null explicitly. Reading one on a settings binding gives
        // null.
        this.divider1 = null;
        this.divider2 = null;
        this.divider3 = null;
        this.divider4 = null;
        this.divider5 = null;
        this.iconOne = null;
        this.iconTwo = null;
        this.iconThree = null;
        this.iconFour = null;
        this.iconFive = null;
        this.iconSix = null;
        this.iconSeven = null;
        this.iconEight = null;
        this.iconNine = null;
        this.iconTen = null;
        this.panelOne = null;
        this.panelTwo = null;
        this.panelThree = null;
        this.panelFour = null;
        this.panelFive = null;
        this.panelSix = null;
        this.panelSeven = null;
        this.panelEight = null;
        this.panelNine = null;
        this.divider6 = null;
        this.scrollContent = null;
        this.sliderPanel = null;
        this.titleText = null;
        this.labelOne = null;
        this.labelTwo = null;
        this.labelThree = null;
        this.labelFour = null;
        this.labelFive = null;
        this.labelSix = null;
        this.labelSeven = null;
        this.labelEight = null;
        this.labelNine = null;
        this.labelTen = null;
        this.labelEleven = null;
        this.labelTwelve = null;
        this.labelThirteen = null;
        this.root = root;
        // Each child is fetched from the root by id with RequiredViews.required. Each lookup
        // stands alone, so their order does not change the result.
        this.imgBtnBg = required(root, R.id.imgBtnBg);
        this.imgBtnCrown = required(root, R.id.imgBtnCrown);
        this.imgBtn = required(root, R.id.imgBtn);
        this.tvTitle = required(root, R.id.tvTitle);
        this.tvContent = required(root, R.id.tvContent);
        this.tvLanguageDetail = required(root, R.id.tvLanguageDetail);
        this.layoutSelectApp = required(root, R.id.layoutSelectApp);
        this.layoutTheme = required(root, R.id.layoutTheme);
        this.layoutSleep = required(root, R.id.layoutSleep);
        this.layoutVibrate = required(root, R.id.layoutVibrate);
        this.layoutLanguage = required(root, R.id.layoutLanguage);
        this.layoutHowToUse = required(root, R.id.layoutHowToUse);
        this.layoutPrivate = required(root, R.id.layoutPrivate);
        this.layoutShare = required(root, R.id.layoutShare);
        this.layoutSupport = required(root, R.id.layoutSupport);
        this.layoutRating = required(root, R.id.layoutRating);
    }

    /** Binds the settings screen's root (layout fragment_setting). */
    @NonNull
    public static PlayerPanelBinding bind(@NonNull final View root) {
        // The cast requires the view to be a ConstraintLayout; any other root throws
        // ClassCastException before any lookup runs.
        return new PlayerPanelBinding((ConstraintLayout) root);
    }

    /** Inflates the settings screen (layout fragment_setting). */
    @NonNull
    public static PlayerPanelBinding inflate(@NonNull final LayoutInflater inflater,
                                             @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflated unattached, then added to the parent only when attachToParent is true and a
        // parent exists. This happens before the views are bound.
        final View root = inflater.inflate(R.layout.fragment_setting, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /*
     * The now-playing screen (layout fragment_song_playing, SongPlayingFragment) shares this class
     * too: its named views below, plus the panel fields it reads (iconOne the playing GIF, iconNine
     * the rotating thumb, labelNine / labelFive the title and artist, labelSix the elapsed time,
     * divider6 the seek bar, scrollContent the toolbar); the other panel fields stay null there.
     */
    public ToolbarBinding toolbar;
    /**
     * Not final, like the settings fields, so only the now-playing constructor fills them.
     */
    public AppCompatImageView imgEdit;
    public AppCompatImageView imgRandom;
    public AppCompatImageView imgLooping;
    public AppCompatImageView imgTimer;
    public AppCompatImageView imgPlaylist;
    public AppCompatImageView imgPlay;
    public AppCompatImageView imgNext;
    public AppCompatImageView imgPrevious;
    public AppCompatImageView imgThumb;
    public AppCompatTextView tvLoop;
    public AppCompatTextView tvRandom;
    public AppCompatSeekBar seekBar;
    public ConstraintLayout bannerBottom;
    public SoundVisualizerBarView blodVisualizerView;

    /** The now-playing screen's views, found under its root. */
    private PlayerPanelBinding(@NonNull final ConstraintLayout root, @NonNull final ToolbarBinding toolbar) {
        this.rootLayout = root;
        this.divider1 = null;
        this.divider2 = null;
        this.divider3 = null;
        this.divider4 = null;
        this.divider5 = null;
        // Panel fields that this screen reuses are filled from its own ids; every other final
        // field is set to null.
        this.iconOne = required(root, R.id.imgPlayingGif);
        this.iconTwo = null;
        this.iconThree = null;
        this.iconFour = null;
        this.iconFive = null;
        this.iconSix = null;
        this.iconSeven = null;
        this.iconEight = null;
        this.iconNine = required(root, R.id.imgThumb);
        // iconTen and labelThirteen take the timer icon and the timer text. iconTen and imgTimer
        // are looked up with the same id, so both fields hold the same view.
        this.iconTen = required(root, R.id.imgTimer);
        this.panelOne = null;
        this.panelTwo = null;
        this.panelThree = null;
        this.panelFour = null;
        this.panelFive = null;
        this.panelSix = null;
        this.panelSeven = null;
        this.panelEight = null;
        this.panelNine = null;
        // divider6 holds the seek bar view; seekBar below reuses it through a cast.
        this.divider6 = required(root, R.id.seekBar);
        // Stores the toolbar binding passed in, the same object as the toolbar field, in the
        // Object-typed scrollContent.
        this.scrollContent = toolbar;
        this.sliderPanel = null;
        this.titleText = null;
        this.labelOne = null;
        this.labelTwo = null;
        this.labelThree = null;
        this.labelFour = null;
        this.labelFive = required(root, R.id.tvArtist);
        this.labelSix = required(root, R.id.tvCurrentTime);
        this.labelSeven = null;
        this.labelEight = null;
        this.labelNine = required(root, R.id.tvSongName);
        this.labelTen = null;
        this.labelEleven = null;
        this.labelTwelve = null;
        this.labelThirteen = required(root, R.id.tvTimer);
        this.toolbar = toolbar;
        this.imgEdit = required(root, R.id.imgEdit);
        this.imgRandom = required(root, R.id.imgRandom);
        this.imgLooping = required(root, R.id.imgLooping);
        this.imgTimer = required(root, R.id.imgTimer);
        this.imgPlaylist = required(root, R.id.imgPlaylist);
        this.imgPlay = required(root, R.id.imgPlay);
        this.imgNext = required(root, R.id.imgNext);
        this.imgPrevious = required(root, R.id.imgPrevious);
        // Reuses the thumb view already found for iconNine instead of looking it up again, so
        // imgThumb and iconNine are the same view.
        this.imgThumb = (AppCompatImageView) iconNine;
        this.tvLoop = required(root, R.id.tvLoop);
        this.tvRandom = required(root, R.id.tvRandom);
        // divider6 is declared as View, so the cast is needed. It throws ClassCastException if the
        // seekBar view is not an AppCompatSeekBar.
        this.seekBar = (AppCompatSeekBar) divider6;
        this.bannerBottom = required(root, R.id.bannerBottom);
        this.blodVisualizerView = required(root, R.id.blodVisualizerView);
    }

    /** Binds the now-playing screen's root (layout fragment_song_playing). */
    @NonNull
    public static PlayerPanelBinding bindPlayer(@NonNull final View root) {
        // The toolbar child is looked up and bound before the constructor runs, so it is ready
        // when toolbar and scrollContent are set. The root must be a ConstraintLayout.
        return new PlayerPanelBinding((ConstraintLayout) root, ToolbarBinding.bind(required(root, R.id.toolbar)));
    }

    /** Inflates the now-playing screen (layout fragment_song_playing). */
    @NonNull
    public static PlayerPanelBinding inflatePlayer(@NonNull final LayoutInflater inflater,
                                                   @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Same attach rule as the settings inflate: inflated unattached first, then added to the
        // parent only on request and only with a non-null parent.
        final View root = inflater.inflate(R.layout.fragment_song_playing, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bindPlayer(root);
    }

    /**
     * Works for every layout this class binds, since all four constructors set rootLayout.
     */
    @NonNull
    public final ConstraintLayout getRootLayout() {
        return rootLayout;
    }
}
