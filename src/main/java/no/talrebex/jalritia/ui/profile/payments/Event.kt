package no.talrebex.jalritia.ui.profile.payments

/** Wraps one click of the banner, so each click reaches observers as a new value. */
class Event<out T>(val content: T)
