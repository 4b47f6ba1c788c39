// Stands in for kotlin-reflect's lazily computed property value (ReflectProperties' lazy values,
// read through `value`), which ReflectionTypeArgumentLambda's kind 3 reads a type's arguments from.
package core

typealias LazyValue = Lazy<Any?>
