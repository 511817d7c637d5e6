package app.map

/** A one-off step the map screen takes, such as opening a vehicle's details. */
sealed class MapEvent
