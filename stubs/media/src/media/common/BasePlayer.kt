// Stand-in for media3's player base (media3 is not served here): a player that answers which
// commands it allows, so the app's merged click listener runs.
package media.common

open class BasePlayer(val availableCommands: Set<Int>) {
    fun supportsCommand(command: Int): Boolean = command in availableCommands
}
