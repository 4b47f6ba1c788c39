/*
 * Runs submitted tasks one after another on the backing executor. execute wraps each runnable so
 * that when it returns or throws it calls scheduleNext, which takes the next wrapper from the
 * queue and hands it on. The lock guards both the queue and active, and a non-null active means a
 * task is in flight. Because of that, a new submission only starts the chain when nothing is
 * running. Every mode value takes the same steps.
 */
package app.concurrent

import java.util.ArrayDeque
import java.util.concurrent.Executor

/**
 * Executor that hands submitted tasks to [executor] one at a time, in submission order.
 */
class SerialExecutor(val executor: Executor, val mode: Int) : Executor {
    val tasks = ArrayDeque<Runnable>()
    val lock = Any()
    /**
     * Holds the wrapper last handed to executor, or null once scheduleNext found the queue empty.
     */
    var active: Runnable? = null

    override fun execute(runnable: Runnable) {
        when (mode) {
            0 -> {
                synchronized(lock) {
                    tasks.add(Runnable {
                        try {
                            runnable.run()
                        } finally {
                            // This sits in finally so that a task that throws still passes control
                            // to the next queued task.
                            scheduleNext()
                        }
                    })
                    // Only start dispatch when idle, otherwise the running task's finally picks
                    // this one up in order.
                    if (active == null) {
                        scheduleNext()
                    }
                }
            }
            else -> {
                synchronized(lock) {
                    tasks.offer(Runnable {
                        try {
                            runnable.run()
                        } finally {
                            scheduleNext()
                        }
                    })
                    if (active == null) {
                        scheduleNext()
                    }
                }
            }
        }
    }

    fun scheduleNext() {
        when (mode) {
            0 -> {
                synchronized(lock) {
                    // poll returns null on an empty queue, which also resets active to null so the
                    // next execute restarts the chain.
                    if (tasks.poll().also { active = it } != null) {
                        executor.execute(active)
                    }
                }
            }
            else -> {
                synchronized(lock) {
                    if (tasks.poll().also { active = it } != null) {
                        executor.execute(active)
                    }
                }
            }
        }
    }


}
