// Stand-in for a library's empty value object that a provider hands out; no member is read.
package db;

public final class Record {
}
