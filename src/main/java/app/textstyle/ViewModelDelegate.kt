/*
 * Inflates the item_product layout and keeps its views, so a product row is bound without looking
 * them up again.
 */
package app.textstyle

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import no.talrebex.jalritia.R

/** The views of one product row (item_product): its name, price, details link and buy button. */
class ViewModelDelegate(
    @JvmField val root: ConstraintLayout,
    val title: TextView,
    val price: TextView,
    val detailsButton: TextView,
    val buyButton: Button,
) {
    companion object {
        /**
         * With attachToParent true, the inflated row is added to parent at once.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): ViewModelDelegate {
            // The cast requires item_product's root to be a ConstraintLayout.
            val root = inflater.inflate(R.layout.item_product, parent, attachToParent) as ConstraintLayout
            // The four views are found under root by id and passed in the constructor's order:
            // title, price, details link, buy button.
            return ViewModelDelegate(root, root.findViewById(R.id.productTitle), root.findViewById(R.id.productPrice),
                root.findViewById(R.id.productDetailsButton), root.findViewById(R.id.productBuyButton))
        }
    }
}
