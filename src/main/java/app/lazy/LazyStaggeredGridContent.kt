package app.lazy

import A.j0_2
import D.E_2
import D.F_2
import P.k_2
import app.util.jalritia.b0_2
import x.Q_2

class LazyStaggeredGridContent(
    private val cells: F_2,
    private val modifier: a0.l_2,
    private val state: E_2,
    private val contentPadding: j0_2,
    private val reverseLayout: Boolean,
    private val spacing: Float,
    private val arrangement: A.i_2,
    private val flingBehavior: Q_2,
    private val userScrollEnabled: Boolean,
    private val content: (Any?) -> Any?,
    private val changed: Int,
) : (k_2, Int) -> Unit {

    override fun invoke(composer: k_2, force: Int) {
        // force is ignored, and the lowest bit of changed is always set before it passes through
        // P.z_2.S.
        b0_2.a(
            cells,
            modifier,
            state,
            contentPadding,
            reverseLayout,
            spacing,
            arrangement,
            flingBehavior,
            userScrollEnabled,
            content,
            composer,
            P.z_2.S(changed or 0x1)
        )
    }
}
