package app.main.actions

/**
 * Something the main screen is asked to do, posted by its view model and the fragments it hosts.
 */
abstract class MainAction

object OpenScannerEvent : MainAction()

object OpenSettingsEvent : MainAction()

object OpenHelpEvent : MainAction()

object OpenProfileEvent : MainAction()
