// AndroidX ImageViewCompat.setImageTintList under the R8 name r0.f_2.c.
package r0;

public final class f_2 {
    public static void c(android.widget.ImageView view, android.content.res.ColorStateList tint) {
        androidx.core.widget.ImageViewCompat.setImageTintList(view, tint);
    }
}
