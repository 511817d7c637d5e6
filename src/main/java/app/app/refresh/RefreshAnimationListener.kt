/*
 * Runs when an animation on a SwipeRefreshLayout ends, and `mode` picks what follows. In mode 0,
 * when `p` is set, it sets `M_2` to full alpha (255), starts it and may reset trip-history paging
 * and reload; when `p` is not set, it calls `l()`. In any other mode it chains a 150 ms
 * ShrinkAnimation onto `G`.
 */
package app.refresh

import android.view.animation.Animation
import androidx.fragment.app.findFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import triphistory.TripHistoryFragment

class RefreshAnimationListener : Animation.AnimationListener {
    val mode: Int
    val refreshLayout: SwipeRefreshLayout

    /**
     * `mode` is fixed for the listener's lifetime: 0 selects the first branch of onAnimationEnd,
     * and every other value selects the shrink branch.
     */
    constructor(refreshLayout: SwipeRefreshLayout, mode: Int) {
        this.refreshLayout = refreshLayout
        this.mode = mode
    }

    /**
     * Nothing happens at start or on repeat; only the end of the animation triggers work.
     */
    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        when (mode) {
            0 -> {
                if (refreshLayout.p) {
                    refreshLayout.M_2.alpha = 255
                    refreshLayout.M_2.start()
                    if (refreshLayout.R && refreshLayout.o != null) {
                        // The refresh listener belongs to the trip history screen: reset paging and reload
                        val fragment =
                            refreshLayout.findFragment<TripHistoryFragment>()
                        // findFragment throws ClassCastException if the layout's fragment is of any other
                        // type.
                        val scrollListener = fragment.endlessScrollListener
                        // The scroll listener's paging counters go back to their starting values
                        // (page 1, no items counted, loading set) before `viewModel.refresh()`
                        // runs.
                        scrollListener.previousTotalItemCount = 0
                        scrollListener.currentPage = 1
                        scrollListener.loading = true
                        fragment.viewModel.refresh()
                    }
                    refreshLayout.A =
                        refreshLayout.G.top
                } else {
                    refreshLayout.l()
                }
            }
            else -> {
                // A fresh ShrinkAnimation, built with argument 1, is created on each call rather
                // than reused.
                refreshLayout.O = ShrinkAnimation(refreshLayout, 1)
                refreshLayout.O.setDuration(150L)
                // G's listener is cleared and its current animation stopped before the shrink
                // starts, so the shrink replaces the finished animation on `G`.
                refreshLayout.G.animationListener = null
                refreshLayout.G.clearAnimation()
                refreshLayout.G.startAnimation(refreshLayout.O)
            }
        }
    }

    override fun onAnimationRepeat(animation: Animation) {
    }

}
