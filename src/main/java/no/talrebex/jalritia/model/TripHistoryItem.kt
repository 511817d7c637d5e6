package no.talrebex.jalritia.model

/** A trip as the trip history lists it: an ended trip of the rider's. */
typealias TripHistoryItem = Trip
