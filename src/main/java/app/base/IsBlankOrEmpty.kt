package app.base

/** True when the text is empty or holds only whitespace. */
fun CharSequence.isBlankOrEmpty(): Boolean = isBlank()
