// Stand-in for an R8-merged factory (factory.InstanceFactory): one call that makes its instance.
package factory

interface InstanceFactory {
    fun create(): Any
}
