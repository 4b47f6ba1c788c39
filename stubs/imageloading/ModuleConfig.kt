// Stand-in for Glide's generated module configuration (annotation-generated GeneratedAppGlideModule) as
// app/diskcache/DiskCacheEditor.kt's registry kind keeps it; no module is generated here.
package imageloading

open class ModuleConfig
