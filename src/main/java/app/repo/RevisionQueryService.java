package app.repo;

import d6.o_2;
import d6.p_2;
import d6.w_2;
import d6.z_2;

import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import app.ads.overlay.a_2;

import u6.c0_2;
import u6.e0_2;
import u6.f_2;
import u6.i_2;
import u6.j_2;

public final class RevisionQueryService {
    public final a_2 delegate;

    public RevisionQueryService(a_2 delegate) {
        this.delegate = delegate;
    }

    public final o_2 fetchTree(String path, String rev) throws p_2 {
        // A null rev skips validation. Otherwise rev needs at least 9 lowercase hex characters:
        // "abc123def" passes, while "abc12" and "ABC123DEF" throw.
        if (rev != null) {
            if (rev.length() < 9) {
                throw new IllegalArgumentException("String 'rev' is shorter than 9");
            }
            if (!Pattern.matches("[0-9a-f]+", rev)) {
                throw new IllegalArgumentException("String 'rev' does not match pattern");
            }
        }
        f_2 sel = new f_2(path, rev);
        List empty = Collections.emptyList();
        try {
            return delegate.b(
                    delegate.b.b,
                    sel,
                    empty);
        } catch (w_2 e) {
            i_2 a = (i_2) e.a;
            z_2 b = e.b;
            throw new j_2(b, a);
        }
    }

    public final e0_2 fetchCommit(String rev) throws p_2 {
        u6.z_2 args = new u6.z_2(
                rev,
                false,
                false,
                false,
                false,
                true,
                null,
                null,
                null,
                true);
        try {
            return (e0_2) this.delegate.g(
                    delegate.b.a,
                    args);
        } catch (w_2 e) {
            c0_2 a = (c0_2) e.a;
            z_2 b = e.b;
            throw new j_2(b, a);
        }
    }
}
