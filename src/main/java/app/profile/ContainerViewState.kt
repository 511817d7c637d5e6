package app.profile

/**
 * The subscription card's container, shown while the user has a subscription, and the dot on the
 * wallet row.
 */
data class ContainerViewState(
    @JvmField val isContainerVisible: Boolean,
    @JvmField val isIndicatorVisible: Boolean
)
