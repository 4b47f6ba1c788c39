// Stand-in for the SDK transport interface (not served) that db/RuntimeUtils.kt implements; it declares nothing of its own.
package transport

interface Transport
