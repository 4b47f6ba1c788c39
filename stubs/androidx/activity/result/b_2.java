// Stand-in for androidx.activity's ActivityResultCallback under its R8 name (e = onActivityResult).
package androidx.activity.result;

public interface b_2<O> {
    void e(O result);
}
