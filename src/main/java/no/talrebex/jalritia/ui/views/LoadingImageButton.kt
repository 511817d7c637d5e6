/*
 * A FrameLayout button that swaps its icon for a spinning indicator while work runs. startLoading
 * disables the view and starts an endlessly repeating spin on a hardware layer. Any later
 * setEnabled call, whether true or false, shows the icon again and stops the spinner, so
 * re-enabling the button ends loading.
 */
package no.talrebex.jalritia.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import no.talrebex.jalritia.R

class LoadingImageButton(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0), Animation.AnimationListener {

    private val icon: ImageView
    private val spinner: ImageView
    private val spinAnimation: Animation

    init {
        inflate(context, 2131623979, this)

        icon = findViewById(R.id.loading_button_icon)
        spinner = findViewById(R.id.loading_button_spinner)

        spinAnimation = AnimationUtils.loadAnimation(context, 2130772023).apply {
            // With infinite repeats the spin continues until clearAnimation is called.
            repeatCount = Animation.INFINITE
            setAnimationListener(this@LoadingImageButton)
            fillAfter = true
        }
    }

    fun startLoading() {
        // This line must come first. Disabling goes through setEnabled, which shows the icon and
        // hides the spinner; the lines below then reverse that for the loading look.
        isEnabled = false

        icon.visibility = View.GONE
        spinner.run {
            visibility = View.VISIBLE
            // A hardware layer is used while spinning; it is dropped again wherever the spinner is
            // hidden.
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            animation = spinAnimation
        }
    }

    override fun onAnimationEnd(animation: Animation?) {
        spinner.run {
            visibility = View.GONE
            setLayerType(View.LAYER_TYPE_NONE, null)
            clearAnimation()
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationStart(animation: Animation?) {
    }

    /**
     * Besides enabling, this always resets the view to its idle look, with the icon visible and
     * the spinner hidden and stopped.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        icon.run {
            visibility = View.VISIBLE
            isEnabled = enabled
        }
        isClickable = enabled

        spinner.run {
            visibility = View.GONE
            setLayerType(View.LAYER_TYPE_NONE, null)
            clearAnimation()
        }
    }
}
