// Stand-in for Flurry's serializer factory (not served): the stream serializer for a file's version.
package net.zallario;

public interface Codec {
    StreamCodec create(int version);
}
