/*
 * Event that carries the data for opening a URL.
 */
package app.onboarding.redeem

data class OpenUrl(val data: OpenUrlEventData) : Event()
