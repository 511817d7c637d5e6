package callback

import android.view.View

/** Forwards a click on one view of a binding to that binding, with the view's source id. */
class OnClickListener(private val listener: ClickHandler, private val sourceId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        listener.handleClick(sourceId)
    }
}
