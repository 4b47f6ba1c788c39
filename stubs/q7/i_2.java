// Stand-in for the Mediation Test Suite's list item with a detail row (R8 name q7.i_2; the suite is not
// served): its checked state (a), title, description, captions and checkbox flags.
package q7;

import android.content.Context;
import java.util.Collections;
import java.util.List;

public abstract class i_2 extends p_2 {
    public boolean a;

    public int b() {
        return 3;
    }

    public abstract String e();

    public String d(Context context) {
        return null;
    }

    public List<Object> c() {
        return Collections.emptyList();
    }

    public boolean f() {
        return true;
    }

    public boolean g() {
        return false;
    }
}
