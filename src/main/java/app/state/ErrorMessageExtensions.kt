package app.state

import app.jalritia.state.ResourcesProvider

/** ErrorMessages.errorMessage for this error. */
fun Throwable.getErrorMessage(resourcesProvider: ResourcesProvider, defaultMsgId: Int): String =
    ErrorMessages.errorMessage(this, resourcesProvider, defaultMsgId)

/** ErrorMessages.describeThrowable for this error. */
fun Throwable.describeThrowable(): String = ErrorMessages.describeThrowable(this)
