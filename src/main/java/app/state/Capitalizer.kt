/*
 * Lowercases all text in the root locale and uppercases its first character; empty input returns
 * unchanged.
 */
package app.state

import java.util.Locale

object Capitalizer : (String) -> String {
    override fun invoke(text: String): String {
        var string = text.lowercase(Locale.ROOT)
        if (string.isNotEmpty()) {
            string = string.substring(0, 1).uppercase(Locale.ROOT) + string.substring(1)
        }
        return string
    }
}
