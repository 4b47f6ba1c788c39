// Stand-in for the holder an SDK graph's provider wraps its entry in (R8 name in db).
package db

class EntryHolder(val entry: Entry)
