/*
 * Observes the consent view model for the fragment. Kind 0 draws each LocationConsentUiData into
 * the card binding. Any other kind acts on each ConsentEvent through the activity-scoped location
 * view model and then dismisses the screen. Both branches return Unit and cast arg without
 * checking.
 */
package app.location.consent

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import app.databinding.CardPanel
import no.talrebex.jalritia.R

class ConsentStateObserver(private val owner: LocationConsentFragment, private val kind: Int) :
    kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val uiData: LocationConsentUiData = arg as LocationConsentUiData
                val f: LocationConsentFragment = owner
                val binding: CardPanel? = f.binding
                // Updates that arrive after onDestroyView find a null binding and are dropped.
                if (binding != null) {
                    // The title is always this fixed string, whatever titleResId holds.
                    binding.tvTitle.setText(R.string.please_allow_location_services)
                    binding.ivWarning.setImageResource(uiData.warningIconResId)
                    binding.tvText.setText(uiData.rationaleText)
                    val btn: AppCompatButton = binding.primaryTextBtn
                    // 0 is View.VISIBLE and 8 is View.GONE, so a hidden button takes no layout
                    // space.
                    btn.setVisibility(
                        if (uiData.isPrimaryTextButtonVisible) 0 else 8
                    )
                    // A resource id of 0 keeps the button's current label.
                    if (uiData.primaryButtonTextResId != 0) {
                        btn.setText(uiData.primaryButtonTextResId)
                    }
                    val imageBtn: View = binding.primaryImageBtn
                    imageBtn.setVisibility(if (uiData.isPrimaryImageButtonVisible) 0 else 8)
                    val secondaryBtn: AppCompatButton = binding.secondaryBtn
                    secondaryBtn.setVisibility(0)
                    secondaryBtn.setText(uiData.secondaryButtonTextResId)
                }
                return Unit
            }
            else -> {
                val event: ConsentEvent = arg as ConsentEvent
                val f: LocationConsentFragment = owner
                val i: Int = event.ordinal
                val a: Unit = Unit
                val m = f.locationViewModel
                // Ordinal 0 requests permissions, passing false and the preview flag; ordinal 1
                // fires the settings event. Every ordinal, handled or not, ends in the dismiss
                // below.
                when (i) {
                    0 -> {
                        m.requestLocationPermissions(false, f.consentViewModel.inPreview)
                    }
                    1 -> {
                        m.launchAppSettingsEvent.value = a
                    }
                }
                f.dismissAllowingStateLoss() // close screen
                return a
            }
        }
    }
}
