package app.profile.payments

/**
 * What is done to the payment method, as CardAddSwitchMap and PaymentSwitchMaps name it (CARD_ADD,
 * and the third slot PaymentSwitchMaps fills).
 */
enum class PaymentMethodAction { CARD_ADD, CARD_REMOVE, CARD_CHANGE }
