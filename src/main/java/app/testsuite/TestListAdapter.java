/*
 * RecyclerView adapter for a mixed list of p_2 entries: section headers, ad-unit info rows,
 * selectable detail rows, an ad-load row and a register-test-device button. Each entry's view type
 * is the hash of its b() value. onCreateViewHolder and onBindViewHolder map that hash back to one
 * of five ModeUtils modes and pick a layout and a binding by its ordinal. visibleItems starts out
 * as allItems, and only visibleItems is read for the count, the types and the binding. Clicks on
 * detail rows go through ItemClickListener, which updates detailActivity or calls
 * selectionListener.
 */
package app.testsuite;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.elmeza.volume.booter.equalizer.R;
import com.google.android.ads.mediationtestsuite.dataobjects.Caption;
import com.google.android.ads.mediationtestsuite.viewmodels.TestState;

import app.adapter.ButtonViewHolder;
import inflation.AdLogger;

import ads.testsuite.TestSuiteHolder;

import java.util.Iterator;
import java.util.List;

import hashing.HashUtils;

import q7.i_2;
import q7.j_2;
import q7.k_2;
import q7.m_2;
import q7.n_2;
import q7.o_2;
import q7.p_2;
import q7.s_2;

import modes.ModeUtils;

public final class TestListAdapter extends RecyclerView.Adapter
    implements Filterable {
  public final Activity activity;
  public final List allItems;
  public CharSequence filterText;
  /**
   * When this is non-null, checkbox clicks update its selection set; ItemClickListener casts it to
   * ConfigurationItemDetailActivity and logs instead of failing if that cast fails.
   */
  public ResponseHandlerRunnable detailActivity;
  public s_2 selectionState;
  public SelectionListener selectionListener;
  /**
   * Public and reassignable, while allItems keeps the full list; every read in this adapter goes
   * through this field.
   */
  public List visibleItems;

  public TestListAdapter(Activity activity, List items, SelectionListener listener) {
    this.activity = activity;
    allItems = items;
    visibleItems = allItems;
    selectionListener = listener;
  }

  public int getItemCount() {
    return visibleItems.size();
  }

  /**
   * Entries with equal b() values share a view type, and so they share a holder class.
   */
  public int getItemViewType(int i) {
    p_2 item = (p_2) visibleItems.get(i);
    return HashUtils.hash(item.b());
  }

  public Filter getFilter() {
    return new s0.d_2(this, 3);
  }

  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Map the view type back to its entry; falls back to 0 when none matches.
    int viewMode = 0;
    for (int mode : ModeUtils.getModes(5)) {
      // getItemViewType is recomputed on each pass. The ordinal found here must match the one
      // onCreateViewHolder found for the same type, or the holder casts below throw.
      if (getItemViewType(position) == HashUtils.hash(mode)) {
        viewMode = mode;
        break;
      }
    }

    p_2 item = (p_2) visibleItems.get(position);
    // Ordinal 4, the register-test-device button, falls to default and binds nothing here; its
    // holder is fully set up when it is created.
    switch (ModeUtils.ordinal(viewMode)) {
      case 0:
        {
          j_2 sectionHeaderHolder = (j_2) holder;
          k_2 header = (k_2) item;
          sectionHeaderHolder.a.setText(header.a);
          return;
        }
      case 1:
        {
          n_2 adUnitInfoHolder = (n_2) holder;
          Context context = adUnitInfoHolder.d.getContext();
          m_2 info = (m_2) item;
          adUnitInfoHolder.a.setText(info.a);
          adUnitInfoHolder.b.setText(info.b);
          ImageView statusIcon = adUnitInfoHolder.c;
          TestState testState = info.c;
          // A null test state hides the icon; otherwise the icon shows image testState.a, tinted
          // with the colour resource testState.c.
          if (testState != null) {
            statusIcon.setVisibility(View.VISIBLE);
            statusIcon.setImageResource(testState.a);
            r0.f_2.c(
                    statusIcon, ColorStateList.valueOf(context.getResources().getColor(testState.c)));
            return;
          } else {
            statusIcon.setVisibility(View.GONE);
            return;
          }
        }
      case 2:
        {
          i_2 detail = (i_2) item;
          o_2 detailHolder =
                  (o_2) holder;
          // Holders are recycled, so captions added for an earlier position are cleared first;
          // without this they would pile up across binds.
          detailHolder.d.removeAllViewsInLayout();
          View view = detailHolder.e;
          Context context = view.getContext();
          detailHolder.a.setText(detail.e());
          String description = detail.d(context);
          // A null description hides the second text line rather than showing an empty one.
          if(description == null) {
            detailHolder.b.setVisibility(View.GONE);
          } else {
            detailHolder.b.setText(description);
            detailHolder.b.setVisibility(View.VISIBLE);
          }
          CheckBox checkBox = detailHolder.c;
          checkBox.setChecked(detail.a);
          checkBox.setVisibility(
                  detail.g() ? View.VISIBLE : View.GONE);
          checkBox.setEnabled(detail.f());
          // Mode 0 passes the checkbox as the target, so the click handler can read its checked
          // state.
          checkBox.setOnClickListener(
                  new ItemClickListener(this, detail, (Object) checkBox, 0));
          checkBox.setVisibility(
                  detail.g() ? View.VISIBLE : View.GONE);
          List captions = detail.c();
          // An empty caption list hides the container; otherwise one view per Caption is added and
          // the container is shown.
          if (captions.isEmpty()) {
            detailHolder.d.setVisibility(View.GONE);
          } else {
            Iterator it = captions.iterator();
            while (true) {
              boolean hasNext = it.hasNext();
              if (!hasNext) {
                break;
              } else {
                Caption caption = (Caption) it.next();
                q7.f_2 captionItemView = new q7.f_2(context, caption);
                detailHolder.d.addView(captionItemView);
              }
            }
            detailHolder.d.setVisibility(View.VISIBLE);
          }
          // Mode 1 passes the item as the target, which the click handler uses only to log when
          // selection throws.
          view.setOnClickListener(new ItemClickListener(this, detail, item, 1));
          return;
        }
      case 3:
        {
          ((q7.c_2) holder).a =
                  ((q7.d_2) visibleItems.get(position)).a;
          ((q7.c_2) holder).b = false;
          ((q7.c_2) holder).d();
          ((q7.c_2) holder).f.setOnClickListener(((q7.c_2) holder).j);
          // Each bind overwrites a from the current entry and resets b to false before d() runs,
          // so a reused holder drops values from its previous position.
          return;
        }
      default:
        {
          return;
        }
    }
  }

  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    // Map the view type back to its entry; falls back to 0 when none matches.
    int viewMode = 0;
    // Uses the same mapping as onBindViewHolder. For example, a type equal to the hash of the
    // third mode gives ordinal 2 and the detail layout with an o_2 holder.
    for (int mode : ModeUtils.getModes(5)) {
      if (i == HashUtils.hash(mode)) {
        viewMode = mode;
        break;
      }
    }

    switch (ModeUtils.ordinal(viewMode)) {
      case 0:
        View view =
                AdLogger.inflate(
                        viewGroup,
                        R.layout.gmts_view_section_header,
                        viewGroup,
                        false);
        return new j_2(view);
      case 1:
        View view2 =
                AdLogger.inflate(
                        viewGroup,
                        R.layout.gmts_list_ad_unit_info,
                        viewGroup,
                        false);
        return new n_2(view2);
      case 2:
        View itemView =
                AdLogger.inflate(
                        viewGroup,
                        R.layout.gmts_list_item_detail,
                        viewGroup,
                        false);
        return new o_2(itemView);
      case 3:
        View view3 =
                AdLogger.inflate(viewGroup, R.layout.gmts_view_ad_load, viewGroup, false);
        return new q7.c_2(view3, activity);
      case 4:
        View view4 =
                AdLogger.inflate(
                        viewGroup,
                        R.layout.gmts_view_register_test_device,
                        viewGroup,
                        false);
        // Unlike the other types, this holder receives its behaviour (a TestSuiteHolder built with
        // this adapter and 21) at creation, because onBindViewHolder has no case for it.
        return new ButtonViewHolder(view4, new TestSuiteHolder(this, 21));
      default:
        return null;
    }
  }
}
