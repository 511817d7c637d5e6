package app.onboarding.redeem

import app.session.PurchaseRepository
import no.talrebex.jalritia.model.ProductId
import no.talrebex.jalritia.model.ProductRenewalOptMethod

/** Renewal the rider opts into in the app: the checkbox on the redeem screen turns it on. */
val ProductRenewalOptMethod.Companion.App get() = ProductRenewalOptMethod.IN

/** Renewal the rider may opt out of: the checkbox on the redeem screen turns it off. */
val ProductRenewalOptMethod.Companion.Partner get() = ProductRenewalOptMethod.OUT

/** The product whose terms of purchase the rider agrees to on the redeem screen. */
fun PurchaseRepository.getTosForPurchase(id: ProductId) = observeProduct(id)
