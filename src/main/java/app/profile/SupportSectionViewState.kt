package app.profile

data class SupportSectionViewState(
    val isSupportPhoneVisible: Boolean,
    val formattedPhoneText: String,
    val isUnreadCounterVisible: Boolean,
    val unreadCountText: String
) {
    /**
     * By default, the phone and the unread counter are hidden and the count text is "0".
     */
    constructor() : this(false, "", false, "0")
}
