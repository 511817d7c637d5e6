package callback

/** A binding that handles the clicks of its views, told apart by the source id of each view. */
interface ClickHandler {
    fun handleClick(sourceId: Int)
}
