// Stand-in for kotlin-reflect's proto VersionRequirement.VersionKind under the R8 name NativeLibraryLoader uses.
package app.nativelib

import protobuf.EnumValue

enum class ErrorRunnable : EnumValue { LANGUAGE_VERSION, COMPILER_VERSION, API_VERSION }
