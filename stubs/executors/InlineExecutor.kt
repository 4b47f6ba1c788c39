// Stand-in for an R8-merged direct executor (executors.InlineExecutor): runs each task on the calling thread.
package executors

class InlineExecutor(val kind: Int) : java.util.concurrent.Executor {
    override fun execute(command: Runnable) = command.run()
}
