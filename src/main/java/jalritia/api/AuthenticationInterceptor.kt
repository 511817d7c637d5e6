package jalritia.api

import app.session.ConfigRepository
import app.session.SystemIdRepository
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the system the app talks to and, once the rider is signed in, the rider's API token to
 * every request. OkHttp calls this on its own threads, so waiting for the stored token blocks only
 * that request.
 */
class AuthenticationInterceptor(
    private val systemIdRepository: SystemIdRepository,
    private val configRepository: ConfigRepository
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        val systemId = systemIdRepository.systemId.value
        if (systemId.isNotEmpty()) {
            request.header("X-System-Id", systemId)
        }
        val apiToken = runBlocking { configRepository.getApiToken() }
        if (apiToken != null) {
            request.header("Authorization", "Bearer ${apiToken.value}")
        }
        return chain.proceed(request.build())
    }
}
