/*
 * Immutable display state for the support section; the no-argument constructor hides both parts
 * and sets the counter text to "0".
 */
package app.profile

data class SupportSectionViewState(
    @JvmField
    val isSupportPhoneVisible: Boolean,
    val formattedPhoneText: String,
    @JvmField
    val isUnreadCounterVisible: Boolean,
    @JvmField
    val unreadCountText: String
) {
    constructor() : this(false, "", false, "0")
}
