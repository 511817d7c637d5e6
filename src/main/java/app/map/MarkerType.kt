package app.map

/** The look of a station marker's icon: "t=" in its style image key gives the ordinal. */
enum class MarkerType {
    CAROUSEL,
    DEFAULT_MARKER,
}
