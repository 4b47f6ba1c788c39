// Stand-in for a tag type (R8 name) that one of app/core/MultiHolder.kt's constructors takes and ignores.
package config

open class Tag
