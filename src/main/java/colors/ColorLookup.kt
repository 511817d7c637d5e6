package colors

/** The colour lookup the OBOS screen imports under this name: [compat.ColorResolver]. */
typealias ColorLookup = compat.ColorResolver
