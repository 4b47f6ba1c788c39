// Stand-in: a marker type R8 merged into app/nativelib/NativeLibraryLoader.kt (see support/SupportComponent.kt).
package client

interface ClientComponent
