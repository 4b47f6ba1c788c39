package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.elmeza.volume.booter.equalizer.ui.custom.EqualizerSeekbarView;

/**
 * Holds the views of a player panel, with two constructors for two layouts that share these
 * fields.
 */
public final class PlayerPanelBinding {

    /**
     * Declared as plain View so either constructor can store an image view, an equalizer seekbar
     * or a seekbar in the same slot.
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
     * Object, because the first constructor stores a NestedScrollView here and the second a
     * ToolbarBinding; callers must check the type before casting.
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
    public final ConstraintLayout rootLayout;

    /**
     * Layout with image dividers and a scroll view; titleText comes fifth, after the first three
     * icons.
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
     * Layout with equalizer seekbars in divider1 to divider5 and a plain seekbar in divider6. The
     * argument order differs from the first constructor, so both must be read before changing
     * either.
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

    @NonNull
    public final ConstraintLayout getRootLayout() {
        return rootLayout;
    }
}
