package app.ui.binding

/** A wallet transaction's row (wallet_transaction_item_layout), as the wallet list names it. */
typealias ChipPaymentMethodActionBinding = WalletTransactionItemBinding
