package state

/**
 * Injected into App; holds no state of its own yet.
 */
class AppStateManager
