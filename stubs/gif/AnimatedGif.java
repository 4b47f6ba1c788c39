// Stand-in for Glide's GifDrawable state as MultiPurposeHandler reads it (state.frameLoader.decoder);
// Glide keeps these fields package-private.
package gif;

public class AnimatedGif {
    public final State state = new State();

    public static final class State {
        public final FrameLoader frameLoader = new FrameLoader();
    }

    public static final class FrameLoader {
        public Object decoder;
    }
}
