package texts

import app.jalritia.state.ResourcesProvider

/** Strings read through a ResourcesProvider, for code that holds no context. */
object ResourceStrings {
    fun get(provider: ResourcesProvider, resourceId: Int): String = provider.getString(resourceId)
}
