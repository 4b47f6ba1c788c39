// Stand-in for the R8-merged type of two GlideBuilder fields (com/bumptech/glide/f_2's k and n,
// left unset until assigned from outside); no member of it is called.
package app.config.util;

public final class f0_2 {
}
