/*
 * Two-way binding callback: each change of the date field copies the field's current text into the
 * bound view model's dateText with setValue, so it must run on the main thread as LiveData
 * requires.
 */
package listener;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import app.ui.binding.ObosShareDayPassBinding;
import no.talrebex.jalritia.ui.partner.obos.ObosShareDayPassViewModel;

/**
 * Writes the share-day-pass date field's text back into the view model's dateText.
 */
public final class TextChangedCallback implements InverseBindingListener {
    public final int listenerId;
    public final ObosShareDayPassBinding binding;

    public TextChangedCallback(int listenerId, ObosShareDayPassBinding binding) {
        this.listenerId = listenerId;
        this.binding = binding;
    }

    @Override
    public final void onChange() {
        // A field with no text stores null, not an empty string.
        String text = binding.dateField.getText() == null ? null : binding.dateField.getText().toString();
        ObosShareDayPassViewModel viewModel = binding.viewModel;
        // With no view model or no dateText bound, the change is dropped.
        if (viewModel != null) {
            MutableLiveData<String> dateText = viewModel.dateText;
            if (dateText != null) {
                dateText.setValue(text);
            }
        }
    }
}
