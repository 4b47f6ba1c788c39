// Stand-in for the result type (R8 name t_2) of the review request whose success listener the R8
// merge com.applovin.exoplayer2.a.h_2 implements; it carries nothing the app reads.
package androidx.emoji2.text;

public final class t_2 {
}
