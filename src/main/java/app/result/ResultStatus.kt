package app.result

/**
 * A result's outcome, as PaymentSwitchMaps' table over it names it (SUCCESS, and the two other
 * slots it fills).
 */
enum class ResultStatus { SUCCESS, FAILURE, CANCELLED }
