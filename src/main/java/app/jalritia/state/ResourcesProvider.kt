package app.jalritia.state

import android.content.Context

/**
 * Reads strings for code that has no view of its own (view models, mappers), from the
 * application context.
 */
class ResourcesProvider(val context: Context) {

    fun getString(resourceId: Int): String = context.getString(resourceId)

    /** Extra arguments that the string has no place for are ignored. */
    fun getString(resourceId: Int, vararg formatArgs: Any?): String =
        context.getString(resourceId, *formatArgs)

    fun getString(args: Array<out Any?>, resourceId: Int): String = context.getString(resourceId, *args)

    fun formatString(args: Array<out Any?>, resourceId: Int): String = getString(args, resourceId)

    fun getFormattedString(args: Array<out Any?>, resourceId: Int): String = getString(args, resourceId)

    /** The quantity picks the plural form; unless [plain], it is also the format argument. */
    fun getQuantityString(resourceId: Int, quantity: Int, plain: Boolean): String =
        if (plain) context.resources.getQuantityString(resourceId, quantity)
        else context.resources.getQuantityString(resourceId, quantity, quantity)
}
