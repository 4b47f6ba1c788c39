// Guava's Optional under its R8 name mb.OptionalValue, as java.util.Optional (Guava is not a dependency).
package mb

typealias OptionalValue<T> = java.util.Optional<T>
