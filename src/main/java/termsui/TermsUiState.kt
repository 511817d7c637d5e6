package termsui

/**
 * The terms screen: which of the four consent boxes show, whether the accept button is enabled and
 * whether the acceptance is being sent.
 */
data class TermsUiState(
    @JvmField val firstOptionVisible: Boolean = false,
    @JvmField val secondOptionVisible: Boolean = false,
    @JvmField val thirdOptionVisible: Boolean = false,
    @JvmField val fourthOptionVisible: Boolean = false,
    @JvmField val acceptEnabled: Boolean = false,
    @JvmField val loading: Boolean = false
)
