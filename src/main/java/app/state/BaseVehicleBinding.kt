package app.state

import android.net.Uri

/** The deep link an email confirmation was opened from, if any. */
typealias BaseVehicleBinding = Uri
