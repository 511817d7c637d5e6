package app.onboarding.redeem

/** A one-off instruction of the purchase step to its screen (PurchaseAction, OpenEmbeddedUri). */
abstract class PurchaseEvent

/** A one-off instruction of the redeem step to its screen (RedeemAction). */
abstract class RedeemEvent
