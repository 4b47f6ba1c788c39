// Stand-in for the Mobile Ads SDK's shaded ExoPlayer ParsableByteArray (R8 names) as db/RuntimeUtils.kt's MP4
// sniffer reads box headers from it: a = data, f = reset to a limit, h = setLimit, j = skipBytes,
// p = readInt, B = readUnsignedInt, A = readLong (big-endian).
package com.google.android.gms.internal.ads;

public final class fw0 {
    public byte[] a;
    private int position;
    private int limit;

    public fw0(int limit) {
        this.a = new byte[limit];
        this.limit = limit;
    }

    public void f(int limit) {
        if (a.length < limit) {
            a = new byte[limit];
        }
        this.limit = limit;
        this.position = 0;
    }

    public void h(int limit) {
        // No range check here; ParsableByteArray.setLimit requires a limit from zero to the array
        // length.
        this.limit = limit;
    }

    public void j(int bytes) {
        // No bounds check here; the library's skipBytes fails when the new position passes the
        // limit.
        position += bytes;
    }

    public int p() {
        int value = (a[position] & 0xFF) << 24 | (a[position + 1] & 0xFF) << 16
                | (a[position + 2] & 0xFF) << 8 | (a[position + 3] & 0xFF);
        position += 4;
        return value;
    }

    public long B() {
        return p() & 0xFFFFFFFFL;
    }

    public long A() {
        return B() << 32 | B();
    }
}
