package no.talrebex.jalritia

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStoreFile
import app.graphql.type.SignUpInput
import app.graphql.type.VerificationInput
import app.graphql.type.VerificationMode
import app.jalritia.state.CreatePhoneVerificationMutation
import app.jalritia.state.CurrentUserDetailsQuery
import app.jalritia.state.DockGroupVehiclesQuery
import app.jalritia.state.DockGroupsQuery
import app.jalritia.state.SystemQuery
import app.jalritia.state.VerifyPhoneCodeAndAuthenticateMutation
import app.session.ConfigRepository
import app.session.SystemIdRepository
import app.session.TokenKeys
import backend.Backend
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.CustomScalarType
import com.apollographql.apollo3.network.okHttpClient
import jalritia.api.ApolloRequestInterceptor
import jalritia.api.AuthenticationInterceptor
import jalritia.api.ContextInterceptor
import jalritia.api.NetworkModule
import kotlinx.coroutines.runBlocking
import no.talrebex.jalritia.model.ApiToken
import no.talrebex.jalritia.model.ApolloJsonScalar
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's API over HTTP against the backend stand-in, built as ServiceFactory builds it. */
@RunWith(RobolectricTestRunner::class)
class BackendApiTest {
    private val backend = Backend.start()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun loadsTheSystemItsStationsAndTheSignedInUser() = runBlocking {
        System.setProperty("jalritia.apiBaseUrl", backend.url())
        val context = RuntimeEnvironment.getApplication()
        val preferences = PreferenceDataStoreFactory.create(
            produceFile = { context.preferencesDataStoreFile("app_preferences") }
        )
        preferences.edit { it[TokenKeys.systemId] = "testby" }
        val systemIdRepository = SystemIdRepository(preferences).apply { refreshSystemId() }
        val configRepository = ConfigRepository(preferences)
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(AuthenticationInterceptor(systemIdRepository, configRepository))
            .addInterceptor(ContextInterceptor(context))
            .build()
        val apolloClient = ApolloClient.Builder()
            .okHttpClient(okHttpClient)
            .addCustomScalarAdapter(
                CustomScalarType("JSON", ApolloJsonScalar::class.qualifiedName!!),
                NetworkModule().jsonScalarAdapter
            )
            .addInterceptor(ApolloRequestInterceptor())
            .serverUrl(System.getProperty("jalritia.apiBaseUrl", "https://core.mobility.example/") + "public/api/v1/graphql")
            .sendApqExtensions(true)
            .build()

        val system = apolloClient.query(SystemQuery(systemIdRepository.systemId.value)).execute().data!!.system!!
        assertEquals("Testby", system.cityName)

        val stations = apolloClient.query(DockGroupsQuery("testby")).execute().data!!.dockGroups
        assertEquals("Jernbanetorget", stations.first().title)
        val vehicles = apolloClient.query(DockGroupVehiclesQuery(stations.first().id)).execute()
            .data!!.dockGroupVehicles!!
        assertTrue(vehicles.isNotEmpty())

        assertNull(apolloClient.query(CurrentUserDetailsQuery()).execute().data!!.currentUser)
        val phone = "+4799999999"
        val verification = apolloClient.mutation(
            CreatePhoneVerificationMutation(SignUpInput(phone, VerificationMode.LOGIN))
        ).execute().data!!.createPhoneVerification.phoneVerification!!
        val authentication = apolloClient.mutation(
            VerifyPhoneCodeAndAuthenticateMutation(VerificationInput(verification.sid, backend.lastSmsCode(phone)))
        ).execute().data!!.verifyPhoneCodeAndAuthenticate.authPayload!!
        configRepository.setApiToken(ApiToken(authentication.jwt))

        val user = apolloClient.query(CurrentUserDetailsQuery()).execute().data!!.currentUser!!
        assertEquals(phone, user.userFields.phoneNumber)
    }
}
