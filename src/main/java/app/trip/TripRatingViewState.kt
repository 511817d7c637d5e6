/*
 * Rendering state for a five-star rating row: an icon state per star plus progress and info-text
 * flags. By default rating is enabled, progress is hidden, and the rated text is preset but
 * hidden.
 */
package app.trip

import no.talrebex.jalritia.R

data class TripRatingViewState(
    val firstStarState: RatingIconState = RatingIconState(),
    val secondStarState: RatingIconState = RatingIconState(),
    val thirdStarState: RatingIconState = RatingIconState(),
    val fourthStarState: RatingIconState = RatingIconState(),
    val fifthStarState: RatingIconState = RatingIconState(),
    val showProgress: Boolean = false,
    val infoText: Int = R.string.trip_rating_info_rated,
    val infoTextVisible: Boolean = false,
    val ratingEnabled: Boolean = true
)
