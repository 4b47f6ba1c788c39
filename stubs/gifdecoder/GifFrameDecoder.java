// Stand-in for Glide's StandardGifDecoder with its raw GIF data (private in Glide).
package gifdecoder;

public class GifFrameDecoder {
    public java.nio.ByteBuffer rawData;
}
