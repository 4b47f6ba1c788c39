// Gson's ObjectConstructor under the name ads/wrapper/AdapterWrapper.java implements.
package factory;

import com.google.gson.internal.ObjectConstructor;

public interface HistoryViewHolder extends ObjectConstructor<Object> {
}
