// Stand-in for Firebase components' provider (R8 name providers.LazyProvider).
package providers

interface LazyProvider {
    fun get(): Any?
}
