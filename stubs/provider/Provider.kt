// provider.Provider is Dagger's javax.inject.Provider as the SDK's factories in app/concurrent/MultiTypeHolder.kt implement it.
package provider

typealias Provider = javax.inject.Provider<Any?>
