package app.testsuite;

import q7.i_2;

/**
 * A ClassCastException thrown by an implementation is logged by the click handler as "not
 * selectable".
 */
public interface SelectionListener {

  /**
   * Called when the user clicks an item in the list.
   */
  void onItemSelected(i_2 item);

}
