/*
 * Advances the view model's repeat mode one step around the cycle NONE, REPEAT_ONE, REPEAT_ALL and
 * back to NONE, writes the new mode to preference, then posts the stored mode to savedOption.
 * create copies the view model into a fresh instance bound to the given continuation, and invoke
 * builds that instance and runs its body with Unit.
 */
package app.equalizer;

import com.elmeza.volume.booter.equalizer.vm.MainViewModel;
import kotlin.ResultKt;

import app.player.VideoSortType;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CycleRepeatMode extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;

    public CycleRepeatMode(MainViewModel model, Continuation continuation) {
        super(2, continuation);
        viewModel = model;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CycleRepeatMode(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CycleRepeatMode) create(obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // getValue() yields null while nothing is set, so the cycle restarts at NONE.
        Object value = viewModel.savedOption.getValue();
        VideoSortType sortType = (VideoSortType) value;
        if (sortType == null) {
            viewModel.preference.setRepeatMode(VideoSortType.NONE);
        } else {
            switch (sortType) {
                case NONE:
                    viewModel.preference.setRepeatMode(VideoSortType.REPEAT_ONE);
                    break;

                case REPEAT_ONE:
                    viewModel.preference.setRepeatMode(VideoSortType.REPEAT_ALL);
                    break;

                // Catches REPEAT_ALL and any other constant, so for example REPEAT_ALL moves to
                // NONE and the cycle closes.
                default:
                    viewModel.preference.setRepeatMode(VideoSortType.NONE);
                    break;
            }
        }
        MainViewModel model = viewModel;
        // Reads the mode back from preference instead of reusing the value chosen above, so
        // savedOption carries what was actually stored.
        model.savedOption.postValue(model.preference.getRepeatMode());
        return Unit.INSTANCE;
    }
}
