// Stand-in for the SDK client app/concurrent/MultiTypeHolder.kt builds from a config and a component loader
// (the file named it app.setup.AppComponents, which four first-commit files use as the app's own component).
package setup

import config.ClientConfig
import loader.ComponentLoader

class SdkClient(val config: ClientConfig, val loader: ComponentLoader)
