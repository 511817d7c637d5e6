/*
 * Wraps the navigation navOptions builder so callers configure NavOptions through a
 * NavOptionsBuilder lambda.
 */
package app.util.jalritia

import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions

internal fun buildNavOptions(
    optionsBuilder: NavOptionsBuilder.() -> Unit,
): NavOptions = navOptions(optionsBuilder)
