package app.util.jalritia

import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.AnnotatedString

@Suppress(
    "RedundantExplicitType",
    "LocalVariableName",
)
/**
 * min and max make a selection dragged backwards work too; a collapsed cursor yields an empty
 * string.
 */
internal fun TextFieldValue.selectedText() = annotatedString.subSequence(selection.min, selection.max)

// Returns a text after the cursor.
// If there is selected text, the selected text is skipped and
// the text after the selected text is returned.
@Suppress(
    "RedundantExplicitType",
    "LocalVariableName",
)
/**
 * The end is clamped to the text length. For example, with 10 characters, the cursor at 8 and
 * length 5, only indices 8 until 10 are returned.
 */
internal fun TextFieldValue.textAfterCursor(length: Int): AnnotatedString {
    return annotatedString.subSequence(
        startIndex = selection.max,
        endIndex = (selection.max + length).coerceAtMost(annotatedString.length)
    )
}

// Returns a text before the cursor.
// If there is selected text, the selected text is skipped and
// the text before the selected text is returned.
@Suppress(
    "RedundantExplicitType",
    "LocalVariableName",
)
/**
 * The start is clamped at 0. For example, with the cursor at 3 and length 5, indices 0 until 3 are
 * returned.
 */
internal fun TextFieldValue.textBeforeCursor(length: Int): AnnotatedString {
    return annotatedString.subSequence(
        startIndex = (selection.min - length).coerceAtLeast(0),
        endIndex = selection.min
    )
}
