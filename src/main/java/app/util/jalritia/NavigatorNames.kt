/*
 * Reads a navigator class's @Navigator.Name value and caches it per class in a file-level map, so
 * the annotation is looked up once per class.
 */
package app.util.jalritia

import java.util.LinkedHashMap
import androidx.navigation.Navigator

private val navigatorNameCache = LinkedHashMap<Class<*>, String>()

internal fun Class<*>.getNavigatorName(): String {
    return navigatorNameCache.getOrPut(this) {
        // A missing or empty name throws IllegalArgumentException; getOrPut then stores nothing,
        // so later calls look again.
        requireNotNull(getAnnotation(Navigator.Name::class.java)?.value?.takeIf(String::isNotEmpty)) {
            "No @Navigator.Name annotation found for $simpleName"
        }
    }
}
