// Stand-in for Flurry's list serializer (R8 moved it under this name): a count, then each element
// through the element serializer. Its other form is the confirm dialog element app/wrapper/MultiWrapper's
// element factory builds (see Elements.kt); nothing shows it.
package net.zallario;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class ConfirmDialog implements StreamCodec, Element {
    private final StreamCodec element;
    public final DialogMode mode;

    public ConfirmDialog(StreamCodec element) {
        this.element = element;
        this.mode = null;
    }

    public ConfirmDialog(DialogMode mode) {
        this.element = null;
        this.mode = mode;
    }

    @Override
    public void write(OutputStream out, Object obj) throws IOException {
        List<?> list = (List<?>) obj;
        DataOutputStream data = new DataOutputStream(out);
        data.writeInt(list != null ? list.size() : 0);
        if (list != null) {
            for (Object item : list) {
                element.write(out, item);
            }
        }
        data.flush();
    }

    @Override
    public Object read(InputStream in) throws IOException {
        int count = new DataInputStream(in).readInt();
        ArrayList<Object> list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            Object item = element.read(in);
            if (item == null) {
                throw new IOException("Missing record");
            }
            list.add(item);
        }
        return list;
    }
}
