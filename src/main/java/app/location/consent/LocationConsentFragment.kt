/*
 * Shows the location consent card, driven by LocationConsentViewModel. The CardPanel binding
 * exists only between onCreateView and onDestroyView. onViewCreated wires the buttons to
 * ConsentClickListener and copies the fragment arguments into the view model. It then observes
 * uiState and events through ConsentStateObserver. Clicks become events, and the events act on the
 * activity-scoped LocationViewModel.
 */
package app.location.consent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.databinding.CardPanel
import no.talrebex.jalritia.R
import no.talrebex.jalritia.model.Gestalt
import no.talrebex.jalritia.ui.location.LocationConsentViewModel
import no.talrebex.jalritia.ui.location.LocationViewModel

class LocationConsentFragment : BaseBinding() {

    val consentViewModel: LocationConsentViewModel by viewModels()

    val locationViewModel: LocationViewModel by activityViewModels()

    // Property with ViewBinding
    var binding: CardPanel? = null
        private set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return CardPanel.inflate(inflater, container).also { binding = it }.root
    }

    override fun onDestroyView() {
        // Cleared before super, so late observer calls see null instead of a detached view.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.run {
            tvTitle.visibility = View.VISIBLE
            ivWarning.visibility = View.VISIBLE
            tvText.visibility = View.VISIBLE

            // The action numbers must match ConsentClickListener: 0 for the image button, 1 for
            // the primary text button, 2 for the secondary button.
            primaryImageBtn.setOnClickListener(ConsentClickListener(this@LocationConsentFragment, 0))
            primaryTextBtn.setOnClickListener(ConsentClickListener(this@LocationConsentFragment, 1))
            secondaryBtn.setOnClickListener(ConsentClickListener(this@LocationConsentFragment, 2))
        }

        // Fragment arguments
        arguments?.let { args: Bundle ->
            val inPreview = args.getBoolean("IN_PREVIEW", true)
            // A missing type key reads as 0, the first constant, and an out-of-range number
            // throws. IN_PREVIEW defaults to true when it is absent.
            val type = LocationConsentType.values()[args.getInt("LOCATION_CONSENT_TYPE")]
            with(consentViewModel) {
                this.inPreview = inPreview
                consentType = type
                // Ordinals 0 and 1 call fetchLocation with false and true; ordinal 2 builds the
                // card data here; other ordinals set nothing in this block.
                when (type.ordinal) {
                    0 -> fetchLocation(false)
                    1 -> fetchLocation(true)
                    2 -> {
                        // Title
                        val title = stringProvider.getString(R.string.services_disabled)
                        // Text (outside preview, the consent text goes first)
                        var text = title
                        // Outside preview the text becomes the translated denial explanation, a
                        // newline, and then the services_disabled string; in preview it is that
                        // string alone.
                        if (!this.inPreview) {
                            val consentText = configRepository.config.gestalt.form(
                                stringProvider,
                                Gestalt.TranslationId.LOCATION_PERMISSION_DENIED_EXPLANATION
                            )
                            text = "$consentText\n$text"
                        }
                        // Ui data
                        val consentUiData = LocationConsentUiData(
                            R.string.please_allow_location_services,
                            R.drawable.ic_baseline_warning_24,
                            text,
                            true,
                            R.string.proceed_to_settings,
                            false,
                            true,
                            R.string.consent_close
                        )
                        // This is set before the observers subscribe; LiveData delivers its latest
                        // value once an observer becomes active, so the card still receives it.
                        uiState.value = consentUiData
                    }
                }
            }
        }

        val uiDataObserver = ConsentStateObserver(this, 0)
        consentViewModel.uiState.observe(viewLifecycleOwner) { uiDataObserver(it) }
        val eventObserver = ConsentStateObserver(this, 1)
        consentViewModel.events.observe(viewLifecycleOwner) { eventObserver(it) }
    }
}
