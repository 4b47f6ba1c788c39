/*
 * Converts one Glide resource into another using the given load options.
 */
package app.registry;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public interface Transformer {
    Resource transform(Resource data, Options options);
}
