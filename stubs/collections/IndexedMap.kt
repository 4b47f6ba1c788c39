// androidx.collection's ArrayMap under its R8 name: the map that MapCollections.colGetMap returns (the
// backing map of the key, value and entry views; MapCollections is package-private there), and the one
// Glide's resource-class cache (app.core.MultiHolder kind 11) creates.
package collections

typealias IndexedMap = androidx.collection.ArrayMap<Any?, Any?>
