// Stand-in for a native-library name mapper type R8 merged into MultiPurposeHandler; no member is called through it.
package libloader

interface LibraryMapper
