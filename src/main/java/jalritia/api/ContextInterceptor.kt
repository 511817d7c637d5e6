package jalritia.api

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tells the server the language the app shows, so its messages come in that language.
 */
class ContextInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val locale = context.resources.configuration.locales[0]
        return chain.proceed(
            chain.request().newBuilder()
                .header("Accept-Language", locale.toLanguageTag())
                .build()
        )
    }
}
