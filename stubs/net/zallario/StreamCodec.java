// Stand-in for Flurry's stream serializer under the name ads/wrapper/AdapterWrapper.java uses; see Serializer.
package net.zallario;

public interface StreamCodec extends Serializer {
}
