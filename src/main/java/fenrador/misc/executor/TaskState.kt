/*
 * Lifecycle of a task: created, executing, then succeeded or failed.
 */
package fenrador.misc.executor

enum class TaskState {
    INITIALIZING,
    RUNNING,
    SUCCESS,
    FAIL
}
