package preferences

/**
 * Turns the raw notification preferences, each key with whether it is on, into the rows of the
 * notifications screen, sorted by key.
 */
object PreferencesMapper : (Map<String, Boolean>?) -> List<Pair<String, Boolean>> {
    override fun invoke(rawPreferences: Map<String, Boolean>?) = rawPreferences.orEmpty().toSortedMap().toList()
}
