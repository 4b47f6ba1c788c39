/*
 * Stops the sleep timer countdown by resetting the view model's remaining time to 0 and shutting
 * down the timer executor. It then waits for the executor to finish. The calling thread can block
 * up to 60 seconds for a graceful stop and up to 60 more after a forced one.
 */
package app.equalizer;

import android.util.Log;

import com.elmeza.volume.booter.equalizer.vm.SleepTimerViewModel;
import kotlin.ResultKt;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StopSleepTimer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SleepTimerViewModel $viewModel;

    public StopSleepTimer(SleepTimerViewModel sleepTimerViewModel, Continuation continuation) {
        super(2, continuation);
        $viewModel = sleepTimerViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StopSleepTimer($viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((StopSleepTimer) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Remaining time is cleared before the shutdown, so observers see 0 even while the
        // executor winds down.
        $viewModel.remainingState.setValue(Long.valueOf(0L));
        // shutdown stops new runs, including the next fixed-rate countdown tick, but lets a
        // running one finish.
        $viewModel.timerExecutor.shutdown();
        try {
            ExecutorService timerExecutor = $viewModel.timerExecutor;
            if (!timerExecutor.awaitTermination(60L, TimeUnit.SECONDS)) {
                // After the first 60-second wait, shutdownNow interrupts any task still running.
                $viewModel.timerExecutor.shutdownNow();
                if (!$viewModel.timerExecutor.awaitTermination(60L, TimeUnit.SECONDS)) {
                    Log.e("Error", "Pool did not terminate");
                }
            }
        } catch (InterruptedException unused) {
            // On interruption the executor is forced down and the interrupt flag is restored so
            // code further up can still see it.
            $viewModel.timerExecutor.shutdownNow();
            Thread.currentThread().interrupt();
        }

        return Unit.INSTANCE;
    }
}
