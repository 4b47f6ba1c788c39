// Stand-in for Flurry's value codec (not served); see Serializer.
package net.zallario;

public interface Codec extends Serializer {
}
