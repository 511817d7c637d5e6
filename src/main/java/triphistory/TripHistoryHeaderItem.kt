/*
 * A TripHistoryItem holding a headerId and the text shown for that header.
 */
package triphistory

data class TripHistoryHeaderItem(
    override val headerId: Long,
    val headerText: String
) : TripHistoryItem()
