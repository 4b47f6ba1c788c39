// Stands in for the menu-item wrapper cache as R8 named it: androidx.collection's ArrayMap
// of menu items to their wrappers (appcompat's BaseMenuWrapper keeps one).
package collections

typealias SmallMap = androidx.collection.ArrayMap<Any?, Any?>
