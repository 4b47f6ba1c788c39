// Stand-in for the Flurry Analytics SDK's header multimap (R8 name): each name with its list of values.
package net.zallario;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HeaderMap {
    public final HashMap<String, List<String>> headers = new HashMap<>();

    /** One entry per value, so a name with two values gives two entries. */
    public List<Map.Entry<String, String>> entries() {
        List<Map.Entry<String, String>> entries = new ArrayList<>();
        for (Map.Entry<String, List<String>> header : headers.entrySet()) {
            for (String value : header.getValue()) entries.add(new AbstractMap.SimpleEntry<>(header.getKey(), value));
        }
        return entries;
    }
}
