/*
 * A fragment that lists ad units in a RecyclerView. onViewCreated finds the list view, and
 * onActivityCreated reads the index and type arguments, attaches a TestListAdapter, wires
 * selection and registers the fragment in the shared i_2.c collection. It then calls refresh() to
 * post an update onto the UI thread. onDestroy removes the registration, so it lasts only as long
 * as the fragment.
 */
package app.mediation.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elmeza.volume.booter.equalizer.R;
import com.google.android.ads.mediationtestsuite.utils.i_2;

import java.util.ArrayList;

import ads.wrapper.AdapterWrapper;

import app.testsuite.SelectionListener;
import app.testsuite.TestListAdapter;

/**
 * A {@link Fragment} that displays a list of ad units.
 */
public class AdUnitsFragment extends Fragment implements ActivityProvider {

  public static final int DEFAULT_TYPE  = 0;
  public RecyclerView recyclerView;
  public TestListAdapter adapter;
  public ArrayList items;
  public int index;
  public int type;

  @Override
  public final View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.gmts_fragment_ad_units, container, false);
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Must run before onActivityCreated, which sets the layout manager and adapter on this view.
    recyclerView = view.findViewById(R.id.gmts_recycler);
  }

  @Override
  public final void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // getArguments() must not be null; getInt returns 0 when a key is missing, matching
    // DEFAULT_TYPE for type.
    index = getArguments().getInt("index");
    type = getArguments().getInt("type");
    // Starts empty; the adapter is given this same list object.
    items = new ArrayList();

    FragmentActivity activity = getActivity();

    LinearLayoutManager linearLayout = new LinearLayoutManager(activity);
    recyclerView.setLayoutManager(linearLayout);
    adapter = new TestListAdapter(activity, items, null);
    recyclerView.setAdapter(adapter);

    i_2.c.add(this);

    // The selection listener is set only when the host activity implements SelectionListener;
    // otherwise the adapter keeps none.
    if (SelectionListener.class.isInstance(activity)) {
      adapter.selectionListener = (SelectionListener) activity;
    }
    adapter.selectionState = new AdapterWrapper(this, 15);

    // Called only after registration and adapter setup, so the posted update finds both in place.
    refresh();

  }

  /**
   * Can be called from any thread, but getActivity() must be non-null, which requires the fragment
   * to be attached.
   */
  public final void refresh() {
    getActivity().runOnUiThread(new androidx.activity.i_2(this, 21));
  }

  @Override
  public final void onDestroy() {
    // Removed before super.onDestroy(), so the shared collection no longer holds the fragment once
    // it is destroyed.
    i_2.c.remove(this);
    super.onDestroy();
  }
}
