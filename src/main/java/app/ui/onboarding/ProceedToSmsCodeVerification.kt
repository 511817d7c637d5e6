/*
 * Gives PhoneAuthState.ProceedToSmsCodeVerification a short name inside this package.
 */
package app.ui.onboarding

typealias ProceedToSmsCodeVerification = PhoneAuthState.ProceedToSmsCodeVerification
