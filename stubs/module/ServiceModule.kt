// Stands in for an R8-merged module: the repository and lazy config a ServiceClient is built from.
package module

class ServiceModule(@JvmField val repository: Any?, @JvmField val configLazy: Lazy<Any?>)
