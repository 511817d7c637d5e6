/*
 * Supplies one of two fixed integer sizes, chosen by the kind given to the shared instance.
 */
package app.lazy

internal class DefaultSizeProvider(private val kind: Int) : Function0<Int> {

    companion object {
        val SMALL_SIZE = DefaultSizeProvider(0)

        val LARGE_SIZE = DefaultSizeProvider(1)
    }

    /**
     * Kind 0 gives the smaller value, and any other kind gives the larger one.
     */
    override fun invoke(): Int = when (kind) {
            0 -> 0x5A
            else -> 0xC8
        }
}
