package contract

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import no.talrebex.jalritia.R

/**
 * Opens the map's legal notices (R.string.map_legal_url) in the browser; nothing comes back.
 */
class OpenLinkContract : ActivityResultContract<Unit, Unit>() {
    override fun createIntent(context: Context, input: Unit): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.map_legal_url)))

    override fun parseResult(resultCode: Int, intent: Intent?) = Unit
}
