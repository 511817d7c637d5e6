package app.profile

/** A confirmation the subscription card asks for: its title and message. */
data class ConsentEvent(val title: String, val message: String)
