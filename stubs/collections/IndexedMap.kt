// Stands in for the map type that androidx.collection's MapCollections.colGetMap returns (the
// backing map of the key, value and entry views; MapCollections is package-private there).
package collections

typealias IndexedMap = MutableMap<Any?, Any?>
