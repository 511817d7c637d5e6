package app.text

/** A string resource with the arguments it is formatted with. */
data class TextResource(val resId: Int, val args: Array<out Any?> = emptyArray()) {
    override fun equals(other: Any?) = other is TextResource && resId == other.resId && args.contentEquals(other.args)
    override fun hashCode() = resId * 31 + args.contentHashCode()
}
