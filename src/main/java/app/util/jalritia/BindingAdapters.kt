package app.util.jalritia

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import common.BindingValue

/**
 * The app's own binding adapters, called by the generated bindings with values from the view
 * models.
 */
object BindingAdapters {

    /** Shown when true, gone (taking no space) when false. */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setVisibility(view: View, visible: Boolean) = setVisible(view, visible)

    /** A null or empty value clears the text. */
    @JvmStatic
    fun setText(view: TextView, value: BindingValue?) {
        view.text = value?.resolve(view.context)
    }

    /** A null title clears the text. */
    @JvmStatic
    fun setFont(view: TextView, value: app.text.Font?) {
        view.text = value?.resolve(view.context)
    }

    @JvmStatic
    fun bindText(view: TextView, value: BindingValue?) = setText(view, value)

    @JvmStatic
    fun setBindingValue(view: TextView, value: BindingValue?) = setText(view, value)

    @JvmStatic
    fun setFormattedText(view: TextView, value: text.FormattedText?) = setText(view, value)

    /** A null or 0 string resource clears the text. */
    @JvmStatic
    fun setTextRes(view: TextView, textRes: Int?) {
        if (textRes == null || textRes == 0) view.text = null else view.setText(textRes)
    }

    @JvmStatic
    fun setTextResource(view: TextView, textRes: Int?) = setTextRes(view, textRes)

    /** A colour of 0 removes the tint. */
    @JvmStatic
    fun setTint(view: ImageView, color: Int) {
        view.imageTintList = if (color == 0) null else ColorStateList.valueOf(color)
    }

    /** A drawable resource of 0 clears the image. */
    @JvmStatic
    fun setImageResource(view: ImageView, drawableRes: Int) {
        view.setImageResource(drawableRes)
    }

    @JvmStatic
    fun setIconResource(view: ImageView, drawableRes: Int) = setImageResource(view, drawableRes)
}
