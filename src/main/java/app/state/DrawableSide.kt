package app.state

/** The side of a TextView a compound drawable goes on, in setCompoundDrawablesRelative's order. */
enum class DrawableSide { START, TOP, END, BOTTOM }
