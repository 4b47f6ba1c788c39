// Stand-in for androidx.activity's ActivityResult under its R8 name: the result code (a) and the
// data intent (b).
package androidx.activity.result;

import android.content.Intent;

public final class a_2 {
    public final int a;
    public final Intent b;

    public a_2(int resultCode, Intent data) {
        this.a = resultCode;
        this.b = data;
    }
}
