package app.trip

import android.view.View
import android.widget.Button
import android.widget.TextView
import app.ui.binding.TripStateDockActionBinding

// The dock action views under the names TripStateFragment uses for them.

/** The hint by the action button (the view model's actionText). */
val TripStateDockActionBinding.textButtonTripPage: TextView
    get() = titleText

/** The state line at the top, otherwise shown while the action is enabled. */
val TripStateDockActionBinding.dockActionStateText: TextView
    get() = detailText

/** The station header block at the top of the page. */
val TripStateDockActionBinding.topImageTripPage: View
    get() = stationInfo.root

/** The page's only button, the action button. */
val TripStateDockActionBinding.topTextButtonTripPage: Button
    get() = actionButton
