// Stand-in for the Flurry Analytics SDK's sender index (R8 name): lists of block names in the app's files; an old-format
// index is a count followed by the names.
package net.zallario;

import ads.testsuite.TestSuiteHolder;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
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

    /** Writes the names as a new-format block index, the file kind SessionStartTask reads them back from. */
    public void writeEntries(String name, List entries, String prefix) {
        List<IndexEntry> indexEntries = new ArrayList<>();
        for (Object entry : entries) indexEntries.add(new IndexEntry(String.valueOf(entry)));
        new MultiHolder(AgentCore.context.getFileStreamPath(prefix + name), prefix, 1, new TestSuiteHolder(this, 20)).writeToFile(indexEntries);
    }

    public static void remove(String name) {
        AgentCore.context.getFileStreamPath(".FlurrySenderIndex.info." + name).delete();
    }
}
