package app.util

import app.state.ErrorMessages

/** The error as the logs show it. */
fun Throwable.prettyPrint(): String = ErrorMessages.describeThrowable(this)
