// Stand-in for the Mobile Ads SDK's interstitial base (R8 name s8.a_2): its response info, whose
// mediation adapter name is unknown here.
package s8;

public abstract class a_2 {
    public Info a() {
        return new Info();
    }

    public static final class Info {
        public String a() {
            return null;
        }
    }
}
