// Stand-in for an ad SDK's loader: its config and the requests it makes. Nothing loads, so a request's
// pending ad stays empty.
package adloading;

import java.util.concurrent.atomic.AtomicReference;

public final class AdLoader {
    public final Object config;

    public AdLoader(Object config) {
        this.config = config;
    }

    public AdRequest createRequest(Object config, Object listener, String format, Object extras, Object target) {
        return new AdRequest(format);
    }

    public static final class AdRequest {
        public final String format;
        public final AtomicReference<Object> pending = new AtomicReference<>();

        AdRequest(String format) {
            this.format = format;
        }
    }
}
