/*
 * Holds the activity_dropbox views. The header is a nested holder built from the view with id
 * header, and its back button and title are looked up inside that view. The list view is looked up
 * from the screen root. inflate takes no parent, so the root starts unattached.
 */
package com.elmeza.volume.booter.equalizer.databinding;

import static app.binding.RequiredViews.required;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmeza.volume.booter.equalizer.R;

/**
 * Holds the views of the Dropbox screen (layout activity_dropbox): the header with its back
 * button and title, and the list of the folder's entries.
 */
public final class ActivityDropboxBinding {

    /** The header row (its back button and title). */
    public static final class Header {
        public final View root;
        public final AppCompatImageView btnBack;
        public final AppCompatTextView tvTitle;

        /**
         * Header is package-private to construct, so only the outer constructor builds it, from
         * the header view it has already looked up.
         */
        Header(@NonNull final View root) {
            this.root = root;
            // The search starts at the header view passed in, not at the screen root.
            this.btnBack = required(root, R.id.btnBack);
            this.tvTitle = required(root, R.id.tvTitle);
        }
    }

    public final ConstraintLayout root;
    public final Header header;
    public final RecyclerView rcvDropbox;

    private ActivityDropboxBinding(@NonNull final ConstraintLayout root) {
        this.root = root;
        this.header = new Header(required(root, R.id.header));
        this.rcvDropbox = required(root, R.id.rcvDropbox);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityDropboxBinding inflate(@NonNull final LayoutInflater inflater) {
        // With a null parent, the root's own layout_ attributes are not resolved against any
        // parent at inflate time.
        return new ActivityDropboxBinding((ConstraintLayout) inflater.inflate(R.layout.activity_dropbox, null, false));
    }
}
