// Stand-in for Flurry's serializer factory under the name ads/wrapper/AdapterWrapper.java implements; see Codec.
package net.zallario;

public interface CodecFactory extends Codec {
}
