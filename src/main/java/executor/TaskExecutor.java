package executor;

/**
 * Base of the main-thread executors in mainthread; declares no members of its own.
 */
public abstract class TaskExecutor {
}
