/*
 * Trip-screen event wrapping a PrePauseTutorialInfo; data-class equality compares that info.
 */
package app.trip

data class OpenPrePauseTutorialEvent(
    val info: PrePauseTutorialInfo
) : TripScreenEvent()
