package no.talrebex.jalritia.model

/**
 * No location is known: never fresh, never accurate, and no point on the map.
 */
object UnknownUserLocation : UserLocation()
