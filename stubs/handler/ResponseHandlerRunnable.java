// Stand-in for an entry of Glide's encoder registry (R8 name): the data class it handles and its encoder,
// as app/registry/ProviderRegistry.java reads them.
package handler;

import codec.Provider;

public final class ResponseHandlerRunnable {
    public final Class type;
    public final Provider provider;

    public ResponseHandlerRunnable(Class type, Provider provider) {
        this.type = type;
        this.provider = provider;
    }
}
