// Stand-in for Glide's ResourceUriLoader: maps resource Uris onto the Uri loader it wraps.
package loader

import android.content.res.Resources

class ResourceUriLoader(val resources: Resources, val delegate: ModelLoader) : ModelLoader
