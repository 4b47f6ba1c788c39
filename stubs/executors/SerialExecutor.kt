// Stand-in for a task runner's serial executor (R8 name), as TaskDispatcher kind 8 posts to it.
package executors

interface SerialExecutor {
    fun post(task: Any)
}
