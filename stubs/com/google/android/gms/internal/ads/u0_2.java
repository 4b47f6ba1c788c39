// Stand-in for ExoPlayer's FLAC seek-table seek map as the Mobile Ads SDK shades it (R8 name u0_2, kind 0):
// the stream's metadata and the offset of its first frame.
package com.google.android.gms.internal.ads;

public final class u0_2 implements c1_2 {
    public final v0_2 metadata;
    public final long firstFrameOffset;
    public final int kind;

    public u0_2(v0_2 metadata, long firstFrameOffset, int kind) {
        this.metadata = metadata;
        this.firstFrameOffset = firstFrameOffset;
        this.kind = kind;
    }

    /** The unseekable map net/zallario/BitmapScaler.kt's extractor kind builds: a duration and a start position. */
    public long durationUs = -9223372036854775807L;

    public u0_2(long durationUs, long startPosition) {
        this(null, startPosition, 1);
        this.durationUs = durationUs;
    }
}
