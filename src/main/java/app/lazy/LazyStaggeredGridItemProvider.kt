/*
 * Builds a content holder and a span helper over one interval list when the provider is created.
 * Each index lookup, composition call, map and count request is then forwarded to that holder.
 */
package app.lazy

import B.L
import D.E_2
import D.e_2
import D.y_2
import P.b0_2

internal class LazyStaggeredGridItemProvider(
    intervals: y_2,
    nearestItemsRange: b0_2,
    listState: E_2,
) : C.u_2, e_2 {
    private val itemContent: C.d_2

    private val spanProvider: A2.p_2

    /**
     * nearestItemsRange is read once here, so the holder keeps the range it had when the provider
     * was built.
     */
    init {
        val range = nearestItemsRange.value as IntRange
        val content = w5.g_2.c(-364721306, L(1, listState), true)
        val intervalList = intervals.a
        itemContent = C.d_2(content, intervalList, range)
        spanProvider = A2.p_2(intervalList)
    }

    override fun a(index: Int): Any? = itemContent.a(index)

    override fun b(index: Int): Any? = itemContent.b(index)

    override fun c(): A2.p_2 = spanProvider

    /**
     * Wraps the delegated call between U and q on the composer; the 0xe mask passes on only bits 1
     * to 3 of changed.
     */
    override fun f(index: Int, composer: P.k_2, changed: Int) {
        val composerImpl = composer as P.y_2
        composerImpl.U(1163616889)
        itemContent.f(index, composerImpl, changed and 0xe)
        composerImpl.q(false)
    }

    override fun g(): Map<*, *> = itemContent.c

    override fun h(): Int = itemContent.h()
}
