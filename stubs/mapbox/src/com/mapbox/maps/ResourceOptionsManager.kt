// Stand-in for the Mapbox Maps SDK's ResourceOptionsManager (not served here): holds the access
// token the app gives, so the app's own logic runs.
package com.mapbox.maps

import android.content.Context

class ResourceOptionsManager private constructor(var accessToken: String?) {
    companion object {
        private var default: ResourceOptionsManager? = null

        /** The one default manager; a non-null defaultToken replaces its token. */
        @JvmStatic
        @Synchronized
        fun getDefault(context: Context, defaultToken: String? = null): ResourceOptionsManager {
            val manager = default ?: ResourceOptionsManager(null).also { default = it }
            if (defaultToken != null) manager.accessToken = defaultToken
            return manager
        }
    }
}
