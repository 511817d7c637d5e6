/*
 * A LinearLayout showing a message and a privacy policy link. Its children are looked up in
 * onFinishInflate, so bind works only after that callback has run; until then the lateinit fields
 * throw on access.
 */
package no.talrebex.jalritia.ui.views

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import no.talrebex.jalritia.R
import app.trip.ViewClickListener

class PrivacyBlurb : LinearLayout {
    private lateinit var message: TextView
    private lateinit var privacyPolicyLink: TextView
    constructor(context: Context, attributeSet: AttributeSet?) : super(
        context,
        attributeSet,
        DEFAULT_FLAGS
    ) {
        inflate(context, 2131624064, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        message = findViewById(R.id.privacy_message)
        privacyPolicyLink = findViewById(R.id.privacy_policy_link)
    }

    /**
     * The message is set from a string resource ID; the URL, which may be null, is handed
     * unchanged to the link's click listener.
     */
    fun bind(messageStringRes: Int, url: Uri?) {
        message.setText(messageStringRes)
        privacyPolicyLink.setOnClickListener(ViewClickListener(2, url))
    }

    private companion object {
        const val DEFAULT_FLAGS = 0;
    }
}
