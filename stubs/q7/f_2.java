// Stand-in for the Mediation Test Suite's caption view (R8 name q7.f_2): the caption's text.
package q7;

public class f_2 extends android.widget.TextView {
    public f_2(android.content.Context context, com.google.android.ads.mediationtestsuite.dataobjects.Caption caption) {
        super(context);
        setText(String.valueOf(caption));
    }
}
