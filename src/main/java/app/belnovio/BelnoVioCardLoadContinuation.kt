/*
 * Runs the primary or secondary card action, chosen by cardActionMode's ordinal.
 */
package app.belnovio

import no.talrebex.jalritia.ui.profile.partner.BelnoVioCardViewModel

suspend fun BelnoVioCardViewModel.loadBelnoVioCard() {
    // Any ordinal other than 0 or 1 runs nothing.
    when (cardActionMode.ordinal) {
        0 -> performPrimaryCardAction()
        1 -> performSecondaryCardAction()
    }
}
