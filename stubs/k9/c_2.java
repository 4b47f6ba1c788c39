// Stand-in for the R8-named type of GlideBuilder's field j (com/bumptech/glide/f_2), left unset
// until assigned from outside; no member of it is called.
package k9;

public final class c_2 {
}
