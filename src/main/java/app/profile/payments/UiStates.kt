package app.profile.payments

/** A finished load's outcome: UiStateEmpty or UiStateFailed. */
abstract class UiStateResult

/** Whether a load runs: UiStateLoading.IDLE or ACTIVE. */
abstract class LoadState
