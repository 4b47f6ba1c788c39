package callback;

/**
 * Marks app.equalizer.ui2.IndexedEventListener, which only holds a fragment and an index; no
 * caller reads anything through this type.
 */
public interface ActionCallback {
}
