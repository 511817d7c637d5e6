package app.jalritia.state

/**
 * A system's configuration: whether to show the checkbox for sending data to third parties.
 */
data class AgreedToSendDataCheckboxData(
    val showAgreedToSendDataToThirdPartiesCheckbox: Boolean?,
)
