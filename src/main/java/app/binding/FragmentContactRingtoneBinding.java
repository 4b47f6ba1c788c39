package app.binding;

import static app.binding.RequiredViews.required;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmeza.volume.booter.equalizer.R;

/**
 * Holds the views of the contact ringtone picker (layout fragment_contact_ringtone): the search
 * box the contacts are filtered by, and the contact list.
 */
public final class FragmentContactRingtoneBinding {

    public final ConstraintLayout root;
    public final AppCompatEditText edtSearch;
    public final RecyclerView rcvContact;

    private FragmentContactRingtoneBinding(@NonNull final ConstraintLayout root) {
        this.root = root;
        this.edtSearch = required(root, R.id.edtSearch);
        this.rcvContact = required(root, R.id.rcvContact);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentContactRingtoneBinding inflate(@NonNull final LayoutInflater inflater,
                                                         @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.fragment_contact_ringtone, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new FragmentContactRingtoneBinding((ConstraintLayout) root);
    }
}
