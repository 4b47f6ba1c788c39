// Stand-in for Glide's GlideExperiments.Builder (package-private in Glide) under the R8 name that
// com/bumptech/glide/f_2 (Glide's GlideBuilder written out) creates; no member of it is called.
package app.concurrent;

public final class q0_2 {
    public final int capacity;
    public final int kind;

    public q0_2(int capacity, int kind) {
        this.capacity = capacity;
        this.kind = kind;
    }
}
