package app.state

/** The side of a TextView a compound drawable goes on. */
enum class DrawableSide {
    START,
    TOP,
    END,
    BOTTOM
}
