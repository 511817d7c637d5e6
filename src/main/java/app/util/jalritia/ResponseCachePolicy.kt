package app.util.jalritia

import coil.size.Scale
import java.net.HttpURLConnection.HTTP_BAD_METHOD
import java.net.HttpURLConnection.HTTP_GONE
import java.net.HttpURLConnection.HTTP_MOVED_PERM
import java.net.HttpURLConnection.HTTP_MOVED_TEMP
import java.net.HttpURLConnection.HTTP_MULT_CHOICE
import java.net.HttpURLConnection.HTTP_NOT_AUTHORITATIVE
import java.net.HttpURLConnection.HTTP_NOT_FOUND
import java.net.HttpURLConnection.HTTP_NOT_IMPLEMENTED
import java.net.HttpURLConnection.HTTP_NO_CONTENT
import java.net.HttpURLConnection.HTTP_OK
import java.net.HttpURLConnection.HTTP_REQ_TOO_LONG
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.StatusLine

// Scale factor that fills (or fits) the destination size from the source size.
internal fun computeSizeMultiplier(
    srcWidth: Int,
    srcHeight: Int,
    dstWidth: Int,
    dstHeight: Int,
    scale: Scale,
): Double {
    // Floating-point division, so a zero source side gives Infinity rather than throwing. For
    // example, a 200x100 source into 100x100 gives 0.5 and 1.0, so FILL returns 1.0 and FIT
    // returns 0.5.
    val widthPercent = dstWidth.toDouble() / srcWidth
    val heightPercent = dstHeight.toDouble() / srcHeight
    return when (scale) {
        Scale.FILL -> maxOf(widthPercent, heightPercent)
        Scale.FIT -> minOf(widthPercent, heightPercent)
    }
}

/**
 * A response is cacheable only if its status code allows it and neither side sends no-store.
 */
internal fun Response.isCacheable(request: Request): Boolean {
    // Only some response codes may be cached at all.
    when (code) {
        HTTP_OK, HTTP_NOT_AUTHORITATIVE, HTTP_NO_CONTENT, HTTP_MULT_CHOICE, HTTP_MOVED_PERM,
        HTTP_NOT_FOUND, HTTP_BAD_METHOD, HTTP_GONE, HTTP_REQ_TOO_LONG, HTTP_NOT_IMPLEMENTED,
        StatusLine.HTTP_PERM_REDIRECT -> {
            // These codes can be cached unless headers forbid it.
        }

        // Temporary redirects count only with explicit freshness: an Expires header, a max-age, or
        // public or private.
        HTTP_MOVED_TEMP, StatusLine.HTTP_TEMP_REDIRECT -> {
            // These codes can only be cached with the right response headers.
            if (header("Expires") == null &&
                cacheControl.maxAgeSeconds == -1 &&
                !cacheControl.isPublic &&
                !cacheControl.isPrivate
            ) {
                return false
            }
        }

        else -> {
            // All other codes cannot be cached.
            return false
        }
    }

    // Given the request and response headers, compute cache headers.
    val requestCaching = request.cacheControl
    // A no-store from either the request or the response is enough to block storing.
    val responseCaching = cacheControl

    // A 'no-store' directive on request or response prevents the response from being cached.
    return !(responseCaching.noStore || requestCaching.noStore)
}
