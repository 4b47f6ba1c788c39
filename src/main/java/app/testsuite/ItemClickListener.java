/*
 * Click handler that TestListAdapter attaches to detail rows, with mode choosing the behaviour. In
 * mode 0, a checkbox click copies the checkbox state into item.a, adds the item to or removes it
 * from the detail activity's set g, and then calls q() on that activity. In any other mode, the
 * item goes to the adapter's SelectionListener. A ClassCastException on either path is logged
 * under "gma_test" and is not rethrown.
 */
package app.testsuite;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import com.google.android.ads.mediationtestsuite.activities.ConfigurationItemDetailActivity;

import java.util.HashSet;

import q7.i_2;
import q7.p_2;
import q7.q_2;

public final class ItemClickListener implements View.OnClickListener {
        public final TestListAdapter adapter;
        /**
         * In mode 0 this is the row's CheckBox; in the other mode the adapter passes the item
         * itself, and it is used only for the log message.
         */
        public final Object target;
        public final i_2 item;
        public final int mode;

        public ItemClickListener(
                TestListAdapter adapter,
                i_2 item,
                Object target,
                int mode) {
            this.mode = mode;
            this.adapter = adapter;
            this.item = item;
            this.target = target;
        }

        @Override
        public void onClick(View view) {
            switch (mode) {
                case 0:
                    if (adapter.detailActivity != null) {
                        // This runs before the casts below, so item.a changes even when a cast
                        // then fails and g is left untouched.
                        item.a = ((CheckBox) target).isChecked();
                        try {
                            ConfigurationItemDetailActivity activity =
                                    (ConfigurationItemDetailActivity) adapter.detailActivity;
                            // Throws ClassCastException when the item is not a q_2, so that item
                            // is never added to or removed from the set.
                            i_2 selectable = (q_2) item;
                            boolean a1 = selectable.a;
                            HashSet g = activity.g;
                            if (a1) {
                                g.add(selectable);
                            } else {
                                g.remove(selectable);
                            }
                            activity.q();
                        } catch (ClassCastException e1) {
                            Log.e("gma_test", e1.getLocalizedMessage());
                        }
                    }
                    break;
                default:
                    SelectionListener selectionListener = adapter.selectionListener;
                    if (selectionListener != null) {
                        try {
                            selectionListener.onItemSelected(item);
                        } catch (ClassCastException e) {
                            // The listener's own ClassCastException is taken to mean the item
                            // cannot be selected; the click is then dropped after logging.
                            Log.w(
                                    "gma_test",
                                    "Item not selectable: " + ((p_2) target).toString());
                        }
                    }
                    break;
            }
        }
    }
