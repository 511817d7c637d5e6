package triphistory

/**
 * A row of the trip history list: a section header or a trip. Rows with the same headerId belong
 * to one section.
 */
sealed class TripHistoryItem {
    abstract val headerId: Long
    open val itemId: Long
        get() = headerId
}

/** The name the list's adapter and diff callback use for a row. */
typealias TripHistoryItem2 = TripHistoryItem
