// Stand-in for media3's track selection parameters and their builder, whose copying constructors
// the listener calls and the served media3 keeps protected.
package media.trackselection

class SelectionParameters(
    val overriddenTrackTypes: Set<Int> = emptySet(),
    val disabledTrackTypes: Set<Int> = emptySet(),
    val ignoredSelectionFlags: Int = 0
) {
    constructor(builder: SelectionParametersBuilder) :
        this(builder.overriddenTrackTypes.toSet(), builder.disabledTrackTypes.toSet(), builder.ignoredSelectionFlags)
}

class SelectionParametersBuilder(parameters: SelectionParameters) {
    val overriddenTrackTypes = parameters.overriddenTrackTypes.toMutableSet()
    val disabledTrackTypes = parameters.disabledTrackTypes.toMutableSet()
    var ignoredSelectionFlags = parameters.ignoredSelectionFlags

    fun clearOverridesOfType(trackType: Int) {
        overriddenTrackTypes.remove(trackType)
    }

    fun enableTrackType(trackType: Int) {
        disabledTrackTypes.remove(trackType)
    }
}
