package app.map

import app.jalritia.state.ResourcesProvider
import app.state.ErrorMessages

/** FetchVehicleByQrJob's names for ErrorMessages.errorMessage's arguments. */
fun ErrorMessages.errorMessage(throwable: Throwable, strings: ResourcesProvider): String =
    errorMessage(throwable, strings)
