package hg

/** A map entry, compared by key and value. */
typealias Entry = Map.Entry<*, *>

/** A plain key-value entry. */
typealias BasicEntry = java.util.AbstractMap.SimpleEntry<*, *>
