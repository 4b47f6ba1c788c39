// Stand-in for an SDK's component loader (not served), built from the client's options.
package loader

import setup.ClientOptions

class ComponentLoader(val options: ClientOptions)
