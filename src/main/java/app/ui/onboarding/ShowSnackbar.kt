/*
 * Gives PhoneAuthState.ShowSnackbar a short name for posting snackbar events.
 */
package app.ui.onboarding

typealias ShowSnackbar = PhoneAuthState.ShowSnackbar
