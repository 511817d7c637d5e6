package jalritia.api

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.interceptor.ApolloInterceptor
import com.apollographql.apollo3.interceptor.ApolloInterceptorChain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import no.talrebex.jalritia.model.UipPlatformError

/**
 * Turns a response that carries GraphQL errors into a UipPlatformError for the first error, with
 * the server's code (extensions.code) where the app knows it and ERR_GENERIC otherwise, so callers
 * get the platform's error instead of missing data.
 */
class ApolloRequestInterceptor : ApolloInterceptor {
    override fun <D : Operation.Data> intercept(
        request: ApolloRequest<D>,
        chain: ApolloInterceptorChain
    ): Flow<ApolloResponse<D>> = chain.proceed(request).map { response ->
        val error = response.errors?.firstOrNull() ?: return@map response
        val code = error.extensions?.get("code")
        val serverErrorCode = UipPlatformError.ServerErrorCode.entries.firstOrNull { it.name == code }
            ?: UipPlatformError.ServerErrorCode.ERR_GENERIC
        throw UipPlatformError(serverErrorCode, error.message)
    }
}
