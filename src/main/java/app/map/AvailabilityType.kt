package app.map

/** How much room a station marker shows: "v=" in its style image key gives the ordinal. */
enum class AvailabilityType {
    DRAW_ISH,
    PLENTY_OF_SPACE,
    NO_SPACES,
}
