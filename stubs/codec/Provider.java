// Stand-in for the encoder type of Glide's registries under the R8 name app/registry/ProviderRegistry.java uses.
package codec;

public interface Provider {
}
