// Stand-ins for Flurry's stream serializer and codec types (com.flurry.android:analytics, not served), as
// net/zallario/MultiHolder.kt writes and reads its files through them.
package net.zallario;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface Serializer {
    void write(OutputStream out, Object obj) throws IOException;

    Object read(InputStream in) throws IOException;
}
