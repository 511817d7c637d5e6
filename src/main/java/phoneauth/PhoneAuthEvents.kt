package phoneauth

/** The phone screen's country code was tapped: the fragment opens the country picker. */
object ShowCountryPickerEvent

/** The phone screen's system switch button was tapped. */
object SubmitEvent
