package app.partnercard

import app.text.Font

/**
 * The partner card screen's state as its binding reads it: the card details as the title, the
 * card-not-valid note as the subtitle, the action button, the inputs' container and the progress.
 */
abstract class PartnerCardViewState(
    @JvmField val title: Font?,
    @JvmField val titleVisible: Boolean,
    @JvmField val subtitleVisible: Boolean,
    @JvmField val buttonVisible: Boolean,
    @JvmField val buttonEnabled: Boolean,
    @JvmField val buttonText: String?,
    @JvmField val contentVisible: Boolean,
    @JvmField val loading: Boolean,
)
