/*
 * No-argument action that asks a HomeFragment2's SourcePlayingViewModel to load one category. The
 * index given at construction picks the category through invokeAction, and invoke runs that action
 * and returns Unit.
 */
package app.equalizer.ui2;

import com.elmeza.volume.booter.equalizer.vm.SourcePlayingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import state.VideoCategory;
import state.AudioCategory;
import state.StorageCategory;
import state.FolderCategory;

public final class PlayerActionLambda extends Lambda implements Function0 {
    public final int index;
    /**
     * Its viewModelLazy supplies the view model; the first getValue call on a Lazy creates the
     * value, and later calls return the same one.
     */
    public final HomeFragment2 viewModelOwner;

    public PlayerActionLambda(HomeFragment2 viewModelOwner, int index) {
        super(0);
        this.index = index;
        this.viewModelOwner = viewModelOwner;
    }

    /**
     * Index 0, 1 and 2 map to the audio, storage and folder categories. Every other value,
     * negative ones included, loads the video category. The lazy view model is read on each
     * call.
     */
    public final void invokeAction() {
        int index = this.index;
        HomeFragment2 host = this.viewModelOwner;
        switch (index) {
            case 0:
                ((SourcePlayingViewModel) host.viewModelLazy.getValue()).loadCategory(AudioCategory.INSTANCE);
                break;
            case 1:
                ((SourcePlayingViewModel) host.viewModelLazy.getValue()).loadCategory(StorageCategory.INSTANCE);
                break;
            case 2:
                ((SourcePlayingViewModel) host.viewModelLazy.getValue()).loadCategory(FolderCategory.INSTANCE);
                break;
            default:
                ((SourcePlayingViewModel) host.viewModelLazy.getValue()).loadCategory(VideoCategory.INSTANCE);
                break;
        }
    }

    @Override
    public final Object invoke() {
        // Every branch, the default included, does the same thing, so invoke behaves alike for
        // every index. Example: index 2 runs invokeAction, which loads FolderCategory, then
        // returns Unit.INSTANCE; index 9 loads VideoCategory instead.
        switch (this.index) {
            case 0:
                invokeAction();
                return Unit.INSTANCE;
            case 1:
                invokeAction();
                return Unit.INSTANCE;
            case 2:
                invokeAction();
                return Unit.INSTANCE;
            default:
                invokeAction();
                return Unit.INSTANCE;
        }
    }
}
