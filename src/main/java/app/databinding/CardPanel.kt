package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import no.talrebex.jalritia.R

/**
 * View binding of card_panel.xml: a warning card with a title, a text and up to three buttons.
 */
class CardPanel(
    val root: View,
    val ivWarning: ImageView,
    val tvTitle: TextView,
    val tvText: TextView,
    val primaryImageBtn: View,
    val primaryTextBtn: AppCompatButton,
    val secondaryBtn: AppCompatButton,
) {
    companion object {
        /** Inflates the card for [container] without attaching it. */
        fun inflate(inflater: LayoutInflater, container: ViewGroup?): CardPanel =
            bind(inflater.inflate(R.layout.card_panel, container, false))

        fun bind(root: View) = CardPanel(
            root,
            root.findViewById(R.id.ivWarning),
            root.findViewById(R.id.tvTitle),
            root.findViewById(R.id.tvText),
            root.findViewById(R.id.primaryImageBtn),
            root.findViewById(R.id.primaryTextBtn),
            root.findViewById(R.id.secondaryBtn),
        )
    }
}
