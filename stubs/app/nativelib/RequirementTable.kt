// Stand-in for kotlin-reflect's proto VersionRequirementTable (R8 name in app.nativelib): its requirements.
package app.nativelib

class RequirementTable(@JvmField val requirementList: List<Any?>)
