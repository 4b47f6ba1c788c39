// Stand-in for the Glide loader a TaskHolder factory kind makes over its decoder; loads nothing here.
package loaders;

import ads.wrapper.AdapterWrapper;
import app.storage.Loader;

public final class AdapterLoader implements Loader {
    public final AdapterWrapper decoder;

    public AdapterLoader(AdapterWrapper decoder) {
        this.decoder = decoder;
    }
}
