package common

/** The message bar the partner card screen imports under this name: [messages.SnackbarFactory]. */
typealias MessageUtils = messages.SnackbarFactory
