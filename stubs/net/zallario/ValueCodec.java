// Stand-in for Flurry's record serializers (an R8 merge by kind; not served). The kind used here (3,
// the sender index's entries) writes each entry's file name.
package net.zallario;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class ValueCodec implements StreamCodec {
    public final int kind;

    public ValueCodec(int kind) {
        this.kind = kind;
    }

    @Override
    public void write(OutputStream out, Object obj) throws IOException {
        DataOutputStream data = new DataOutputStream(out);
        data.writeUTF(String.valueOf(obj));
        data.flush();
    }

    @Override
    public Object read(InputStream in) throws IOException {
        return new DataInputStream(in).readUTF();
    }
}
