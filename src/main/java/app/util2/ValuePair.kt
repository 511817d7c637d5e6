package app.util2

/** Kotlin's Pair, under the name the stdlib copies here use. */
typealias ValuePair<A, B> = Pair<A, B>
