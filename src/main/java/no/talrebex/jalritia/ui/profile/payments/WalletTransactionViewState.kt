package no.talrebex.jalritia.ui.profile.payments

import app.profile.payments.WalletTransactionListItemUi

/** A wallet transaction's list row. */
typealias WalletTransactionViewState = WalletTransactionListItemUi
