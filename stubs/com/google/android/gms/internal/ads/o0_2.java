// Stand-in for the Mobile Ads SDK's shaded ExoPlayer ExtractorInput (R8 names) as db/RuntimeUtils.kt's MP4
// sniffer peeks it: j = length (-1 unknown), c = peek position, G/I = peekFully, B = advancePeekPosition.
package com.google.android.gms.internal.ads;

import java.io.IOException;

public interface o0_2 {
    long j();

    long c();

    boolean G(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;

    void I(byte[] target, int offset, int length) throws IOException;

    void B(int length) throws IOException;
}
