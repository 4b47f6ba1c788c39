// Stand-in for app measurement's event interceptor, as ads/wrapper/AdapterWrapper.java implements it.
package measurement;

import android.os.Bundle;

public interface EventInterceptor {
    void onEvent(String origin, String name, Bundle params);
}
