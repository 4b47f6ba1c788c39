// Stand-in for the billing library's JSON-backed list entry (R8 name) that app/registry/ProviderRegistry.java
// builds from each object of a JSON array; it keeps the object.
package billing;

import org.json.JSONObject;

public final class JsonEntry {
    public final JSONObject json;

    public JsonEntry(JSONObject json) {
        this.json = json;
    }
}
