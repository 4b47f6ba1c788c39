/*
 * Keeps a list of entries and answers two synchronized lookups over it. The first finds the
 * earliest provider whose registered type is a supertype of a given class. The second finds the
 * distinct target classes that lead from an output class to a requested input type. Entries can be
 * built from a JSON array.
 */
package app.registry;

import billing.JsonEntry;

import codec.Provider;

import handler.ResponseHandlerRunnable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProviderRegistry {
    public final ArrayList entries;

    public ProviderRegistry() {
        this.entries = new ArrayList();
    }

    public ProviderRegistry(int variant) {
        if (variant != 1) {
            this.entries = new ArrayList();
            return;
        }
        this.entries = new ArrayList();
    }

    public ProviderRegistry(JSONArray serviceArray) {
        ArrayList list = new ArrayList();
        if (serviceArray != null) {
            // Null elements and elements that are not objects are skipped, so the list can end up
            // shorter than the array.
            for (int i = 0; i < serviceArray.length(); i++) {
                JSONObject obj = serviceArray.optJSONObject(i);
                if (obj != null) {
                    list.add(new JsonEntry(obj));
                }
            }
        }
        this.entries = list;
    }

    public synchronized Provider findProvider(Class cls) {
        int N = this.entries.size();
        for (int i = 0; i < N; i++) {
            ResponseHandlerRunnable entry = (ResponseHandlerRunnable) this.entries.get(i);
            // The earliest matching entry wins, even when a later entry is more specific.
            if (entry.type.isAssignableFrom(cls)) {
                return entry.provider;
            }
        }
        return null;
    }

    public synchronized ArrayList findImplementations(Class outputClass, Class inputClass) {
        ArrayList result;
        result = new ArrayList();
        // If outputClass already is an inputClass, the result is just inputClass and the entries
        // are not consulted.
        if (inputClass.isAssignableFrom(outputClass)) {
            result.add(inputClass);
        } else {
            int size = this.entries.size();
            for (int i = 0; i < size; i++) {
                ClassMapping entry = (ClassMapping) this.entries.get(i);
                // An entry counts when its source accepts outputClass and its target is an
                // inputClass. The contains check keeps each target listed once.
                if (entry.sourceClass.isAssignableFrom(outputClass) && inputClass.isAssignableFrom(entry.targetClass) && !result.contains(entry.targetClass)) {
                    result.add(entry.targetClass);
                }
            }
        }
        return result;
    }
}
