package app.trip

/**
 * Where a trip stands as its screens show it: none, being started (the vehicle not yet free),
 * under way (riding or paused), ended.
 */
enum class TripPhase { IDLE, STARTING, ONGOING, ENDED }
