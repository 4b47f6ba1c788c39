/*
 * Holds the resume state for the suspend function AlbumsFragment.fetchAlbums, and when resumed it
 * re-enters fetchAlbums with itself as the continuation.
 */
package app.equalizer.ui2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerResumeContinuation extends ContinuationImpl {
    /**
     * The value the coroutine was resumed with, saved before fetchAlbums is re-entered.
     */
    public Object result;
    /**
     * Which suspension point to continue from; invokeSuspend sets its sign bit on each resume.
     */
    public int label;

    public final AlbumsFragment owner;

    public OwnerResumeContinuation(AlbumsFragment albumsFragment, Continuation continuation) {
        super(continuation);
        this.owner = albumsFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        return AlbumsFragment.fetchAlbums(this.owner, 0, this);
    }
}
