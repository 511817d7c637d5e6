package app.trip

/**
 * What the trip screens are told to show next; some events are Java classes, so this is open.
 */
abstract class TripScreenEvent
