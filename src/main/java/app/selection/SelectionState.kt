package app.selection

/** Where the rider is in picking a vehicle to unlock. */
abstract class SelectionState
