// Stand-in for the Flurry Analytics SDK's sender-index entry (R8 name): the name of one block file.
package net.zallario;

public final class IndexEntry {
    public final String name;

    public IndexEntry(String name) {
        this.name = name;
    }
}
