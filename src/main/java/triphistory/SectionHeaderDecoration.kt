/*
 * Keeps a sticky section header on top of the RecyclerView. Each draw pass binds one cached header
 * holder to the section of the first visible child, measures it to the list's width and draws it
 * at the top. A following header row (view type 1) pushes it up.
 */
package triphistory

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the header of the topmost row's section drawn over the top of the list; the next
 * section's header row pushes it up as it scrolls in.
 */
class SectionHeaderDecoration(private val adapter: TripHistoryAdapter) : RecyclerView.ItemDecoration() {

    private var header: HeaderViewHolder? = null

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val top = parent.getChildAt(0) ?: return
        val position = parent.getChildAdapterPosition(top)
        if (position == RecyclerView.NO_POSITION) return
        val headerId = adapter.currentList[position].headerId
        val item = adapter.currentList.firstOrNull { it is TripHistoryHeaderItem && it.headerId == headerId } as TripHistoryHeaderItem? ?: return
        // Created once through the adapter as view type 1, then reused on every later pass.
        val holder = header ?: (adapter.onCreateViewHolder(parent, 1) as HeaderViewHolder).also { header = it }
        holder.binding.title.text = item.headerText
        val view = holder.itemView
        view.measure(
            View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val next = parent.getChildAt(1)
        val nextPosition = if (next != null) parent.getChildAdapterPosition(next) else RecyclerView.NO_POSITION
        val offset = if (nextPosition != RecyclerView.NO_POSITION && adapter.getItemViewType(nextPosition) == 1) {
            // Example: with a 48 px header and the next header row's top at 30, the header draws
            // at -18; from 48 down it stays at 0.
            minOf(0, next.top - view.height)
        } else {
            0
        }
        c.save()
        c.translate(0f, offset.toFloat())
        view.draw(c)
        c.restore()
    }
}
