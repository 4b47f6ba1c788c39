// Stand-ins for kotlin-reflect's NullabilityQualifier and NullabilityQualifierWithMigrationStatus (R8 names
// xg.Nullability, xg.NullabilityInfo), and its TypeAndDefaultQualifiers (the stand-in in enhancement).
package xg

/**
 * Lacks the real FORCE_FLEXIBLE value.
 */
enum class Nullability { NULLABLE, NOT_NULL }

class NullabilityInfo(val nullability: Nullability, val isForWarningOnly: Boolean)

typealias TypeAndDefaults = enhancement.TypeAndDefaultQualifiers
