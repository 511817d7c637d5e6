package app.jalritia.state

/**
 * The string resourceId formatted with args.
 */
fun ResourcesProvider.getStringWithArgs(args: Array<out Any?>, resourceId: Int): String = getString(args, resourceId)
