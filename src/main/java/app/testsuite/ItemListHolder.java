/*
 * Holds a list of items, given at construction, in a final field.
 */
package app.testsuite;

import java.util.ArrayList;
import java.util.List;

public final class ItemListHolder {
    public final List items;

    public ItemListHolder(ArrayList items) {
        this.items = items;
    }
}
