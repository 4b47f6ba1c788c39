// Stand-in for Gson's ReflectionHelper under the name ads/wrapper/AdapterWrapper.java uses: describe hands
// on to Gson's own constructorToString; helper is Gson's record helper, unused here.
package reflect;

import java.lang.reflect.Constructor;

public final class ReflectionHelper {
    public static com.bumptech.glide.d_2 helper;

    public static String describe(Constructor<?> constructor) {
        return com.google.gson.internal.reflect.ReflectionHelper.constructorToString(constructor);
    }
}
