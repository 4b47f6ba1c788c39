/*
 * Holds the views of the ringtone editor. inflate builds the tree, and the private constructor
 * looks up every child once through required. The toolbar is wrapped by the nested Toolbar holder,
 * which searches inside the toolbar view for its back button and title. The three alias pairs are
 * filled by copying the field just looked up, not by a second search. Every field is final, so the
 * editor code always talks to the views of this one inflated tree.
 */
package com.elmeza.volume.booter.equalizer.databinding;

import static app.binding.RequiredViews.required;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmeza.volume.booter.equalizer.R;
import com.elmeza.volume.booter.equalizer.ui.custom.ringtone.MarkerView;
import com.elmeza.volume.booter.equalizer.ui.custom.ringtone.WaveformView;

/**
 * Holds the views of the ringtone editor (layout activity_ringdroid_edit): the toolbar, the
 * song's info line, the waveform with its start and end markers, the start and end fields, the
 * zoom and mark tools, the play / rewind / forward buttons, the type buttons and the progress
 * overlay. The editor's code names the waveform and the markers twice (waveform / waveformView,
 * startMarker / markerStart, endMarker / markerEnd): each pair is one view.
 */
public final class ActivityRingdroidEditBinding {

    /** The toolbar's back button and title. */
    public static final class Toolbar {
        public final ConstraintLayout root;
        public final AppCompatImageView backButton;
        public final AppCompatTextView title;

        /**
         * Package-private, so only the outer constructor builds a Toolbar, from the view it found
         * under R.id.toolbar.
         */
        Toolbar(@NonNull final ConstraintLayout root) {
            this.root = root;
            // The search starts at the toolbar view, so backButton and title are found within it
            // rather than elsewhere in the screen.
            this.backButton = required(root, R.id.backButton);
            this.title = required(root, R.id.title);
        }
    }

    public final ConstraintLayout root;
    public final Toolbar toolbar;
    public final AppCompatTextView info;
    public final WaveformView waveform;
    public final WaveformView waveformView;
    public final MarkerView startMarker;
    public final MarkerView markerStart;
    public final MarkerView endMarker;
    public final MarkerView markerEnd;
    public final AppCompatTextView startField;
    public final AppCompatEditText edtStart;
    public final AppCompatTextView durationLabel;
    public final AppCompatTextView endField;
    public final AppCompatEditText edtEnd;
    public final AppCompatTextView endLabel;
    public final LinearLayout zoomInLayout;
    public final AppCompatImageView zoomInIcon;
    public final AppCompatTextView zoomInLabel;
    public final LinearLayout zoomOutLayout;
    public final AppCompatImageView zoomOutIcon;
    public final AppCompatTextView zoomOutLabel;
    public final LinearLayout leftLayout;
    public final AppCompatImageView leftIcon;
    public final AppCompatTextView leftLabel;
    public final LinearLayout rightLayout;
    public final AppCompatImageView rightIcon;
    public final AppCompatTextView rightLabel;
    public final AppCompatImageView previousButton;
    public final AppCompatImageView playButton;
    public final AppCompatImageView nextButton;
    public final AppCompatTextView btnRingtone;
    public final AppCompatTextView btnNotification;
    public final AppCompatTextView btnAlarm;
    public final AppCompatTextView btnContact;
    public final FrameLayout layoutProgress;

    /**
     * Lookups run in field order. Because the aliases are copies, a change made through waveform,
     * startMarker or endMarker is seen through its twin as well.
     */
    private ActivityRingdroidEditBinding(@NonNull final ConstraintLayout root) {
        this.root = root;
        this.toolbar = new Toolbar(required(root, R.id.toolbar));
        this.info = required(root, R.id.info);
        this.waveform = required(root, R.id.waveform);
        // Copy of the field above, not a second lookup.
        this.waveformView = waveform;
        this.startMarker = required(root, R.id.startMarker);
        this.markerStart = startMarker;
        this.endMarker = required(root, R.id.endMarker);
        this.markerEnd = endMarker;
        // startField, a text view, and edtStart, an editable field, have separate ids and are two
        // distinct views, unlike the alias pairs.
        this.startField = required(root, R.id.startField);
        this.edtStart = required(root, R.id.edtStart);
        this.durationLabel = required(root, R.id.durationLabel);
        this.endField = required(root, R.id.endField);
        this.edtEnd = required(root, R.id.edtEnd);
        this.endLabel = required(root, R.id.endLabel);
        // Each zoom and mark tool is bound as three views (its container, icon and label), so each
        // part can be changed on its own.
        this.zoomInLayout = required(root, R.id.zoomInLayout);
        this.zoomInIcon = required(root, R.id.zoomInIcon);
        this.zoomInLabel = required(root, R.id.zoomInLabel);
        this.zoomOutLayout = required(root, R.id.zoomOutLayout);
        this.zoomOutIcon = required(root, R.id.zoomOutIcon);
        this.zoomOutLabel = required(root, R.id.zoomOutLabel);
        this.leftLayout = required(root, R.id.leftLayout);
        this.leftIcon = required(root, R.id.leftIcon);
        this.leftLabel = required(root, R.id.leftLabel);
        this.rightLayout = required(root, R.id.rightLayout);
        this.rightIcon = required(root, R.id.rightIcon);
        this.rightLabel = required(root, R.id.rightLabel);
        this.previousButton = required(root, R.id.previousButton);
        this.playButton = required(root, R.id.playButton);
        this.nextButton = required(root, R.id.nextButton);
        // The four type buttons are separate views with their own ids. None of them aliases
        // another.
        this.btnRingtone = required(root, R.id.btnRingtone);
        this.btnNotification = required(root, R.id.btnNotification);
        this.btnAlarm = required(root, R.id.btnAlarm);
        this.btnContact = required(root, R.id.btnContact);
        this.layoutProgress = required(root, R.id.layoutProgress);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityRingdroidEditBinding inflate(@NonNull final LayoutInflater inflater,
                                                       @Nullable final ViewGroup parent, final boolean attachToParent) {
        // With attachToParent false, the parent still supplies layout params, and the attach below
        // happens at most once.
        final View root = inflater.inflate(R.layout.activity_ringdroid_edit, parent, false);
        // A null parent leaves the root detached whatever attachToParent says.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The cast assumes activity_ringdroid_edit's root element is a ConstraintLayout.
        return new ActivityRingdroidEditBinding((ConstraintLayout) root);
    }
}
