/*
 * Per-key record for a disk cache, holding one clean and one temporary file per value, their
 * lengths, the editor currently writing it, a readable flag and a sequence number.
 */
package diskcache;

import java.io.File;

import app.diskcache.DiskCacheEditor;

public final class CacheEntry {
    public final CheckedItemAdapter cache;
    public final File[] cleanFiles;
    public DiskCacheEditor currentEditor;
    public final File[] dirtyFiles;
    public final String key;
    public final long[] lengths;
    public boolean readable;
    public long sequenceNumber;

    public CacheEntry(CheckedItemAdapter cache, String key) {
        this.cache = cache;
        this.key = key;
        int valueCount = cache.valueCount;
        this.lengths = new long[valueCount];
        this.cleanFiles = new File[valueCount];
        this.dirtyFiles = new File[valueCount];
        StringBuilder sb = new StringBuilder(key);
        sb.append('.');
        int length = sb.length();
        // With key "abc" and two values this yields abc.0 and abc.0.tmp, then abc.1 and abc.1.tmp;
        // setLength resets the builder to "abc." between values.
        for (int index = 0; index < cache.valueCount; index++) {
            sb.append(index);
            this.cleanFiles[index] = new File(cache.directory, sb.toString());
            sb.append(".tmp");
            this.dirtyFiles[index] = new File(cache.directory, sb.toString());
            sb.setLength(length);
        }
    }

    /**
     * Each length gets a leading space, so {12, 0} becomes " 12 0" and no values give an empty
     * string.
     */
    public final String joinLengths() {
        StringBuilder sb = new StringBuilder();
        long[] allLengths = this.lengths;
        for (long fileLength : allLengths) {
            sb.append(' ');
            sb.append(fileLength);
        }
        return sb.toString();
    }
}
