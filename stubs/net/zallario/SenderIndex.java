// Stand-in for the Flurry Analytics SDK's sender index (R8 name): lists of block names, stored in the app's files as
// a count followed by the names.
package net.zallario;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class SenderIndex {
    public final String baseName;
    public final HashMap<String, List> cache = new HashMap<>();

    public SenderIndex(String baseName) {
        this.baseName = baseName;
    }

    public static String indexFileName(String name) {
        return ".YFlurrySenderIndex.info." + name;
    }

    /** The old-format index of that name, or null when it is missing or unreadable. */
    public List readEntries(String name) {
        File file = AgentCore.context.getFileStreamPath(".FlurrySenderIndex.info." + name);
        if (!file.exists()) return null;
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            List<String> names = new ArrayList<>();
            for (int count = in.readUnsignedShort(); count > 0; count--) names.add(in.readUTF());
            return names;
        } catch (Exception e) {
            return null;
        }
    }

    public void writeEntries(String name, List entries, String prefix) {
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(AgentCore.context.getFileStreamPath(prefix + name)))) {
            out.writeShort(entries.size());
            for (Object entry : entries) out.writeUTF(String.valueOf(entry));
        } catch (Exception e) {
            e.toString();
        }
    }

    public static void remove(String name) {
        AgentCore.context.getFileStreamPath(".FlurrySenderIndex.info." + name).delete();
    }
}
