package app.profile

/**
 * The subscription card's container, shown for a signed-in user (their pass, or buying or
 * redeeming one), and the dot on the wallet row.
 */
data class ContainerViewState(
    @JvmField val isContainerVisible: Boolean,
    @JvmField val isIndicatorVisible: Boolean
)
