// Stand-in for media3's player base: a player that answers which commands it allows, so the app's
// merged click listener runs. media3 is served, but the listener reaches members its jar keeps
// from app code (see PlayerImpl), so the controls' classes stand here together.
package media.common

open class BasePlayer(val availableCommands: Set<Int>) {
    fun supportsCommand(command: Int): Boolean = command in availableCommands
}
