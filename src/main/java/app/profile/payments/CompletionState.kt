package app.profile.payments

import no.talrebex.jalritia.R

/** How far an order in the orders list has got, with the icon and its tint the row shows. */
enum class CompletionState(val icon: CompletionStateImage) {
    COMPLETED(CompletionStateImage(R.drawable.ic_money_added, R.color.wpay_completed)),
    PENDING(CompletionStateImage(R.drawable.ic_calendar, R.color.wpay_pending)),
    WARNING(CompletionStateImage(R.drawable.ic_baseline_warning_24, R.color.wpay_warning)),
    CANCELLED(CompletionStateImage(R.drawable.ic_close, R.color.wpay_cancelled)),
    UNKNOWN(CompletionStateImage(0, 0))
}
