/*
 * Small drawing and character helpers: a composable that paints through a DrawScope callback
 * behind an empty Spacer, plus radix, character comparison and space checks.
 */
package app.util.jalritia

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.DrawScope

@Composable
internal fun DrawingBox(
	modifier: Modifier,
	onDraw: DrawScope.() -> Unit,
) = Spacer(modifier = modifier.drawBehind(onDraw))

private fun checkRadix(radix: Int) {
	// Throws IllegalArgumentException for any radix outside 2..36.
	require(radix in 2..36) {
		"radix $radix was not in valid range 2..36"
	}
}

private fun charEquals(a: Char, b: Char, ignoreCase: Boolean): Boolean =
        if (ignoreCase) {
            // Also compares the lowercase of each uppercase form, so characters whose uppercase
            // forms differ but share a lowercase still match.
            a.uppercaseChar() == b.uppercaseChar() ||
                a.uppercaseChar().lowercaseChar() == b.uppercaseChar().lowercaseChar()
        } else {
            a == b
        }

/**
 * isSpaceChar adds Unicode space separators such as the no-break space, which isWhitespace
 * rejects.
 */
private fun Char.isSpaceLike(): Boolean = Character.isWhitespace(this) || Character.isSpaceChar(this)
