// Glide's DataRewinder under its R8 name: d rewinds and returns the data, c cleans up.
package com.bumptech.glide.load.data;

public interface g_2 extends DataRewinder<Object> {
    Object d();

    void c();

    @Override
    default Object rewindAndGet() {
        return d();
    }

    @Override
    default void cleanup() {
        c();
    }
}
