/*
 * Saves a sleep timer length and, for a positive length, starts a once-a-second countdown on the
 * sleep timer view model's executor. It works with the stop coroutine, which shuts that executor
 * down. A later start replaces a shut-down executor with a new one-thread scheduled pool before
 * scheduling.
 */
package app.equalizer;

import com.applovin.exoplayer2.timer.CountdownTask;
import com.elmeza.volume.booter.equalizer.vm.SleepTimerViewModel;
import kotlin.ResultKt;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.settings.AppPreferences;

public final class StartSleepTimer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long $minutes;
    public final SleepTimerViewModel $viewModel;

    public StartSleepTimer(SleepTimerViewModel sleepTimerViewModel, long j, Continuation continuation) {
        super(2, continuation);
        $viewModel = sleepTimerViewModel;
        $minutes = j;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartSleepTimer($viewModel, $minutes, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((StartSleepTimer) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        AppPreferences preferences = $viewModel.repository.preferences;
        // The length is saved even when it is 0 or negative; in that case nothing is scheduled.
        preferences.setSleepTimer($minutes);
        if ($minutes > 0L) {
            ExecutorService timerExecutor = $viewModel.timerExecutor;
            // A shut-down executor rejects new tasks, so it is swapped for a fresh pool before
            // scheduling.
            if (timerExecutor != null && timerExecutor.isShutdown()) {
                $viewModel.timerExecutor = Executors.newScheduledThreadPool(1);
            }
            // The countdown task gets the minutes and the view model; it runs at once and then
            // every second.
            $viewModel.timerExecutor.scheduleAtFixedRate(new CountdownTask($minutes, $viewModel), 0L, 1L, TimeUnit.SECONDS);
        }

        return Unit.INSTANCE;
    }
}
