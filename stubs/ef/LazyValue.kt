// Kotlin's Lazy (kotlin-reflect's lazy values) under the name ef.LazyValue.
package ef

typealias LazyValue<T> = kotlin.Lazy<T>
