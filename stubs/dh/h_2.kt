// Stand-in for kotlin-reflect's JVM string-table operation kinds under the R8 name dh.h_2.
package dh

enum class h_2 : gh.q_2 { NONE, INTERNAL_TO_CLASS_ID, DESC_TO_CLASS_ID }
