package callbacks

/** A callback without arguments that supplies or does something when invoked. */
interface Initializer : () -> Any?
