/*
 * A clickable text span that, when tapped, resolves the privacy-policy or terms-of-use path
 * through the fragment's embeddedWebPages and opens it with openWebPage and a custom tabs intent,
 * passing the span's text to EmbeddedWebPageCallback.
 */
package app.ui.onboarding

import android.text.style.ClickableSpan
import android.view.View
import app.util.jalritia.customTabsIntent
import app.util.jalritia.openWebPage
import webpages.EmbeddedWebPageCallback

/**
 * Opens the privacy policy or the terms of use page when the linked text is clicked
 */
class LegalLinkSpan(
    private val fragment: OnboardingFragment,
    private val text: String,
    private val kind: Kind
) : ClickableSpan() {
    override fun onClick(widget: View) {
        when (kind) {
            Kind.PrivacyPolicy -> {
                val context = widget.context
                // The URI is resolved at click time, so the fragment's injected embeddedWebPages
                // must be set by then.
                val uri = fragment.embeddedWebPages.uriFor("/privacy-policy")
                context.openWebPage(
                    context.customTabsIntent(),
                    uri,
                    EmbeddedWebPageCallback(text, 0)
                )
            }
            Kind.TermsOfUse -> {
                val context = widget.context
                val uri = fragment.embeddedWebPages.uriFor("/terms-of-use")
                context.openWebPage(
                    context.customTabsIntent(),
                    uri,
                    EmbeddedWebPageCallback(text, 0)
                )
            }
        }
    }

    /**
     * Chooses which path onClick opens.
     */
    enum class Kind {
        PrivacyPolicy,
        TermsOfUse
    }
}
