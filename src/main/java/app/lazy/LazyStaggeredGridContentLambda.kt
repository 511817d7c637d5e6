package app.lazy

import A.j0_2
import D.E_2
import P.k_2
import app.util.jalritia.c0_2
import x.Q_2

class LazyStaggeredGridContentLambda(
    private val state: E_2,
    private val slots: (N0.b_2, N0.a_2) -> IntArray,
    private val modifier: a0.l_2,
    private val contentPadding: j0_2,
    private val reverseLayout: Boolean,
    private val flingBehavior: Q_2,
    private val userScrollEnabled: Boolean,
    private val mainAxisSpacing: Float,
    private val crossAxisSpacing: Float,
    private val content: (Any?) -> Any?,
    private val changed: Int,
    private val default: Int,
) : (k_2, Int) -> Unit {

    /**
     * force is ignored; changed always gets its lowest bit set, while default passes through
     * P.z_2.S unchanged.
     */
    override fun invoke(composer: k_2, force: Int) {
        c0_2.a(
            state,
            slots,
            modifier,
            contentPadding,
            reverseLayout,
            flingBehavior,
            userScrollEnabled,
            mainAxisSpacing,
            crossAxisSpacing,
            content,
            composer,
            P.z_2.S(changed or 1),
            P.z_2.S(default)
        )
    }
}
