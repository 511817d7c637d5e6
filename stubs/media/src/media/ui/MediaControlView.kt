// Stand-in for media3's player control view (its adapters, view holder and layout manager are
// private or package-private in the served media3): the settings window
// with its speed and track lists and the controls' show/hide animation, which the app's merged
// click listener drives; it renders no video.
package media.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import media.common.BasePlayer

class MediaControlView(context: Context) : FrameLayout(context) {
    var player: Any? = null
    val settingsButton = View(context)
    val settingsAdapter = SettingsAdapter(arrayOf("", ""))
    val speedAdapter = TrackAdapter(this)
    val trackAdapter = TrackAdapter(this)
    val settingsWindow = PopupWindow(context)
    var shownAdapter: Any? = null

    fun displaySettingsWindow(adapter: Any, anchor: View) {
        shownAdapter = adapter
        settingsWindow.showAsDropDown(anchor)
    }

    companion object {
        /** The settings button opens the settings list; the other buttons need a player. */
        @JvmStatic
        fun handleButtonClick(view: MediaControlView) {
            if (view.player is BasePlayer) view.displaySettingsWindow(view.settingsAdapter, view.settingsButton)
        }
    }
}

class SettingsAdapter(val subtexts: Array<String>)

class TrackAdapter(val controlView: MediaControlView)

class SettingsViewHolder(itemView: View, val controlView: MediaControlView) : RecyclerView.ViewHolder(itemView)

class ControlsLayoutManager(controls: View) {
    val showAnimator: Animator = ObjectAnimator.ofFloat(controls, View.ALPHA, 0f, 1f)
    val hideAnimator: Animator = ObjectAnimator.ofFloat(controls, View.ALPHA, 1f, 0f)

    fun resetHideCallbacks() {
        showAnimator.cancel()
        hideAnimator.cancel()
    }
}
