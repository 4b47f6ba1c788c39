package app.registry;

import codec.Options;

import resource.Resource;

/**
 * Single-method contract turning one Resource into another using codec Options.
 */
public interface Transformer {
    Resource transform(Resource data, Options options);
}
