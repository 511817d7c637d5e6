package stationdetails

/** What the station details' primary button does; UNDEFINED is the hidden button's. */
enum class PrimaryAction {
    UNDEFINED,
    START_TRIP,
    UNLOCK_RESERVED
}
