/*
 * Binds each product row from a ProductListItemUi and routes its two buttons to the products
 * screen through one shared click listener type, told apart by a kind number.
 */
package app.onboarding.redeem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.textstyle.ViewModelDelegate

/** The products list's rows: each product's name and price, its details link and its buy button. */
internal class ProductsAdapter(private val listener: ProductsFragment) :
    ListAdapter<ProductListItemUi, PurchaseItemViewHolder>(object : DiffUtil.ItemCallback<ProductListItemUi>() {
        /**
         * Rows are matched by productId, so a changed price or title updates the existing row in
         * place; full equality decides whether the row needs rebinding.
         */
        override fun areItemsTheSame(oldItem: ProductListItemUi, newItem: ProductListItemUi) = oldItem.productId == newItem.productId
        override fun areContentsTheSame(oldItem: ProductListItemUi, newItem: ProductListItemUi) = oldItem == newItem
    }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PurchaseItemViewHolder(ViewModelDelegate.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PurchaseItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.title.text = item.title
        holder.binding.price.text = item.formattedPrice
        holder.binding.price.isVisible = item.isPriceVisible
        holder.binding.buyButton.setText(item.purchaseButtonTextResId)
        // Listeners are recreated on every bind so a recycled row never keeps the previous
        // product; kind 0 is the details link, kind 1 the buy button.
        holder.binding.detailsButton.setOnClickListener(OnboardingVoucherClickListener(listener, item, 0))
        holder.binding.buyButton.setOnClickListener(OnboardingVoucherClickListener(listener, item, 1))
    }
}
