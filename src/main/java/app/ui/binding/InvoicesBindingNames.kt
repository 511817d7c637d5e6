/*
 * Gives InvoicesBinding a second set of property names. Each is a stateless getter that returns an
 * existing view or the view model, so code using either set of names reaches the same objects.
 */
package app.ui.binding

import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import no.talrebex.jalritia.ui.profile.payments.InvoicesViewModel

// The names InvoicesBindingImpl gives InvoicesBinding's views and view model (same slots).
val InvoicesBinding.hintText: TextView get() = summaryText
val InvoicesBinding.invoiceList: RecyclerView get() = recyclerView
val InvoicesBinding.listProgress: ProgressBar get() = progressBar
/**
 * payButton reads retryButton, and actionButton below reads loadMoreButton.
 */
val InvoicesBinding.payButton: Button get() = retryButton
val InvoicesBinding.payButtonProgress: ProgressBar get() = moreProgressBar
val InvoicesBinding.actionButton: Button get() = loadMoreButton
val InvoicesBinding.statusText: TextView get() = emptyText
val InvoicesBinding.titleText: TextView get() = totalText
val InvoicesBinding.mViewModel: InvoicesViewModel? get() = viewModel
