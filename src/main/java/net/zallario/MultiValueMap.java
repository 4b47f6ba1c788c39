/*
 * Maps keys to lists of values. flatten turns the map into one list of immutable key-value pairs,
 * one per list element, in HashMap iteration order. Example: {a=[1,2]} gives (a,1) and (a,2). Each
 * stored value must be a List, or the cast in flatten fails.
 */
package net.zallario;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MultiValueMap {
    public final HashMap entries = new HashMap();

    public final ArrayList flatten() {
        ArrayList result = new ArrayList();

        for (Object o : this.entries.entrySet()) {
            Map.Entry entry = (Map.Entry) o;

            for (Object object : (List) entry.getValue()) {
                result.add(new AbstractMap.SimpleImmutableEntry(entry.getKey(), object));
            }
        }

        return result;
    }
}
