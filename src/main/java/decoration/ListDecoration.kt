package decoration

import androidx.recyclerview.widget.RecyclerView
import triphistory.SectionHeaderDecoration
import triphistory.TripHistoryAdapter

/** The drawable divider between list rows, under the name the trip history list uses. */
typealias ListDecoration = DividerDecoration

/** The trip history list's section headers, kept at the top while their rows scroll. */
fun ListDecoration(adapter: TripHistoryAdapter): RecyclerView.ItemDecoration = SectionHeaderDecoration(adapter)
