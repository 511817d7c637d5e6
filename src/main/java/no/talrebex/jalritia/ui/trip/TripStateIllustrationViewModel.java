/*
 * Holds trip screen state: the current illustration, the last unlock result and one-shot events.
 */
package no.talrebex.jalritia.ui.trip;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.trip.UnlockResult;
import trip.IllustrationData;

import app.state.SingleLiveEvent;

public final class TripStateIllustrationViewModel extends ViewModel {
    /**
     * Seeded with an initial IllustrationData, so observers get a value before any update.
     */
    public final MutableLiveData illustration = new MutableLiveData(new IllustrationData(0, 127, null, null, false));
    public UnlockResult tripState;
    public final SingleLiveEvent events = new SingleLiveEvent();
}
