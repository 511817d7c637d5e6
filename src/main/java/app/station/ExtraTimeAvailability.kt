package app.station

/** Whether a rider on a trip may ask for extra time (StationOnTripCheck.extraTimeResult). */
enum class ExtraTimeAvailability {
    REQUEST_EXTRA_TIME_ALLOWED,
    REQUEST_EXTRA_TIME_NOT_ALLOWED,
}
