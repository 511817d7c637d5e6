// Stand-in for media3's ExoPlayer implementation (ExoPlayerImpl, package-private in the served
// media3): plays nothing, keeps the track selection parameters the controls set.
package media.player

import media.common.BasePlayer
import media.trackselection.SelectionParameters

class PlayerImpl(availableCommands: Set<Int>) : BasePlayer(availableCommands) {
    private var selectionParameters = SelectionParameters()

    fun currentSelectionParameters(): SelectionParameters = selectionParameters

    fun applySelectionParameters(parameters: SelectionParameters) {
        selectionParameters = parameters
    }
}
