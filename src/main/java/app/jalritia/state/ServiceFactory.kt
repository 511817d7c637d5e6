/*
 * Acts as a javax.inject Provider that builds one dependency of the app's object graph, chosen by
 * an integer index fixed at construction. Each branch of get() assembles its object from other
 * providers reached through appComponent, calling get() on them, so one request can pull in a
 * chain of further objects. The network objects link together: an OkHttp client with logging,
 * authentication and context interceptors sits under both the Apollo GraphQL client and the
 * Retrofit instance for the native-client REST API. Several DataStores and SharedPreferences files
 * are created from the application context, which is checked for null before use.
 */
package app.jalritia.state

import analytics.AnalyticsEventLogger
import android.content.Context
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStoreFile
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import common.ProductCache
import app.cache.ProductStore
import app.datastore.DataStoreSerializers
import app.format.NumberFormatProvider
import app.products.ProductsViewModel2
import app.session.ClientState
import app.session.ConfigRepository
import app.session.CountryRepository
import app.session.FeatureToggleCache
import app.session.FeatureToggleRepository
import app.session.PaymentRepository
import app.session.PurchaseRepository
import app.session.StationRepository
import app.session.StationRepository2
import app.session.SystemIdRepository
import app.session.SystemMetadataRepository
import app.session.TripRepository
import app.session.UserSessionManager
import app.session.WalletRepository
import app.state.AuthErrorHandler
import app.state.ConnectivityState
import app.state.CurrencyFormatter
import app.state.PhoneNumberFormatter
import app.state.UserLocationHolder
import app.station.HomeViewModel
import app.station.StationDetailsViewModel2
import app.viewmodel.ViewModelFactory
import foreground.ForegroundStateObserver
import push.PushManager
import session.PushRepository
import state.AppStateManager
import jalritia.api.ApolloRequestInterceptor
import jalritia.api.AuthenticationInterceptor
import jalritia.api.JalritiaApi
import jalritia.api.ContextInterceptor
import jalritia.api.NativeClientApi
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.CustomScalarType
import com.apollographql.apollo3.network.okHttpClient
import io.michaelrocks.libphonenumber.android.MetadataLoader
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Preconditions
import io.intercom.android.sdk.push.IntercomPushClient
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import no.talrebex.jalritia.model.ApolloJsonScalar
import no.talrebex.jalritia.model.Ipv4FirstDns
import okhttp3.Cache
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

/**
 * Instances differ only in their index. get() switches on componentNumber instead of keeping a
 * separate factory class per object.
 */
class ServiceFactory : Provider<Any> {
    val appComponent: AppComponent
    /**
     * Selects the branch in get(). Indices 0 through 48 are handled, and any other value throws
     * AssertionError carrying the index.
     */
    val componentNumber: Int

    constructor(
        appComponent: AppComponent,
        i: Int
    ) {
        this.appComponent = appComponent
        componentNumber = i
    }

    /**
     * Builds a new object on each call, except for branch 10, which returns AnalyticsEventLogger
     * itself, and the SharedPreferences branches, where Android hands back its per-name instance.
     */
    override fun get(): Any {
        when (componentNumber) {
            // ModuleDataSource is given this provider itself rather than a built dependency.
            0 -> return ModuleDataSource(this)
            1 -> {
                val app = appComponent
                // TripRepository combines the system ID repository, the trip DataStore and the
                // GraphQL API wrapper.
                return TripRepository(
                    app.systemIdRepositoryProvider.get(),
                    app.tripDataStoreProvider.get(),
                    app.jalritiaApiProvider.get()
                )
            }

            2 -> {
                val app = appComponent
                // SystemIdRepository and ConfigRepository (branch 9) both take the auth state from
                // provideAuthStateProvider.
                return SystemIdRepository(app.provideAuthStateProvider.get())
            }

            3 -> {
                val app = appComponent
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(app.applicationModule)
                Preconditions.checkNotNullFromProvides(context)
                // produceFile runs lazily, so the app_preferences file path is only resolved when
                // the store is first read or written.
                return PreferenceDataStoreFactory.create(
                    produceFile = { context.preferencesDataStoreFile("app_preferences") }
                )
            }

            4 -> {
                val app = appComponent
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(app.applicationModule)
                Preconditions.checkNotNullFromProvides(context)
                // If trip_data.pb cannot be parsed, the handler overwrites it with the
                // serializer's default value instead of letting reads fail.
                return DataStoreFactory.create(
                    serializer = DataStoreSerializers.tripSerializer,
                    corruptionHandler = ReplaceFileCorruptionHandler {
                        DataStoreSerializers.tripSerializer.defaultValue
                    },
                    produceFile = { context.dataStoreFile("trip_data.pb") }
                )
            }

            5 -> {
                val app = appComponent
                // JalritiaApi wraps the Apollo client together with the adapter repository.
                return JalritiaApi(
                    app.apolloClientProvider.get(),
                    app.provideAdapterRepositoryProvider.get()
                )
            }

            6 -> {
                val app = appComponent
                val networkModule = app.networkModule
                val okHttpClient = app.provideClientProvider.get()
                // Values of the JSON custom scalar are decoded with the network module's adapter.
                // The server URL is the jalritia.apiBaseUrl system property, or the built-in base
                // when the property is unset, with the GraphQL path appended by plain
                // concatenation, so any base given must end in a slash. sendApqExtensions adds the
                // persisted-query hash to each request.
                return ApolloClient.Builder()
                    .okHttpClient(okHttpClient)
                    .addCustomScalarAdapter(
                        CustomScalarType("JSON", ApolloJsonScalar::class.qualifiedName!!),
                        networkModule.jsonScalarAdapter
                    )
                    .addInterceptor(ApolloRequestInterceptor())
                    .serverUrl(System.getProperty("jalritia.apiBaseUrl", "https://core.mobility.example/") + "public/api/v1/graphql")
                    .sendApqExtensions(true)
                    .build()
            }

            7 -> {
                val app = appComponent
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(app.applicationModule)
                Preconditions.checkNotNullFromProvides(context)
                val authenticationInterceptor = app.authenticationInterceptorProvider.get()
                // The disk cache lives in cacheDir/http and is capped at 10 × 1024 × 1024 =
                // 10,485,760 bytes. Application interceptors run in the order they are added, so
                // the logging interceptor sees each request before the authentication and context
                // interceptors change it. Connect, read and write timeouts are each 30 seconds.
                return OkHttpClient.Builder()
                    .cache(Cache(File(context.cacheDir, "http"), 10L * 1024 * 1024))
                    .addInterceptor(HttpLoggingInterceptor())
                    .addInterceptor(authenticationInterceptor)
                    .addInterceptor(ContextInterceptor(context))
                    .connectTimeout(30L, TimeUnit.SECONDS)
                    .readTimeout(30L, TimeUnit.SECONDS)
                    .writeTimeout(30L, TimeUnit.SECONDS)
                    .dns(Ipv4FirstDns())
                    .build()
            }

            8 -> {
                val app = appComponent
                // Authentication draws on both the system ID repository and the config repository.
                return AuthenticationInterceptor(
                    app.systemIdRepositoryProvider.get(),
                    app.configRepositoryProvider.get()
                )
            }

            9 -> {
                val app = appComponent
                return ConfigRepository(app.provideAuthStateProvider.get())
            }

            // Returns the AnalyticsEventLogger object itself, so every caller shares one instance.
            10 -> return AnalyticsEventLogger
            11 -> {
                val app = appComponent
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(app.applicationModule)
                Preconditions.checkNotNullFromProvides(context)
                // ProductManager needs the context, the product cache, the scheduler provider and
                // system metadata.
                return ProductManager(
                    context,
                    app.productCacheProvider.get(),
                    app.schedulerProvider.get(),
                    app.systemMetadataRepositoryProvider.get()
                )
            }

            12 -> {
                val app = appComponent
                return ProductCache(app.currencyFormatterProvider.get())
            }

            // adapterProvider.get() is called twice here, so both calls must return the same
            // object for the formatter to see the currency lambda set on it.
            13 -> {
                val app = appComponent
                // Amounts are in the system's currency.
                app.adapterProvider.get().currencyCode = { app.systemMetadataRepositoryProvider.get().metadata.currencyCode }
                // currencyCode is a lambda, so the code is read from the current system metadata
                // each time it is needed rather than fixed when the formatter is built.
                return CurrencyFormatter(app.adapterProvider.get())
            }

            14 -> return NumberFormatProvider()
            15 -> {
                val app = appComponent
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(app.applicationModule)
                Preconditions.checkNotNullFromProvides(context)
                // SchedulerProvider is built from the application context.
                return SchedulerProvider(context)
            }

            16 -> {
                val app = appComponent
                // SystemMetadataRepository combines the system ID, its own metadata DataStore and
                // the GraphQL API.
                return SystemMetadataRepository(
                    app.systemIdRepositoryProvider.get(),
                    app.systemMetadataDataStoreProvider.get(),
                    app.jalritiaApiProvider.get()
                )
            }

            17 -> {
                val app = appComponent
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(app.applicationModule)
                Preconditions.checkNotNullFromProvides(context)
                // A corrupt system_metadata.pb is replaced with the serializer's default value,
                // the same way as the trip store.
                return DataStoreFactory.create(
                    serializer = DataStoreSerializers.systemMetadataSerializer,
                    corruptionHandler = ReplaceFileCorruptionHandler {
                        DataStoreSerializers.systemMetadataSerializer.defaultValue
                    },
                    produceFile = { context.dataStoreFile("system_metadata.pb") }
                )
            }

            18 -> return ConnectivityState()
            19 -> {
                val app = appComponent
                // checkNotNullFromProvides returns its argument once the null check passes, so
                // Dispatchers.Main is handed straight to RemoteConfig.
                val mainDispatcher = Preconditions.checkNotNullFromProvides(Dispatchers.Main)
                // RemoteConfig depends on nine repositories and state holders, so building it can
                // trigger the construction of most of the graph.
                return RemoteConfig(
                    app.connectivityStateProvider.get(),
                    app.clientStateProvider.get(),
                    app.stationRepositoryProvider.get(),
                    app.authErrorHandlerProvider.get(),
                    app.featureToggleRepositoryProvider.get(),
                    app.systemMetadataRepositoryProvider.get(),
                    app.tripRepositoryProvider.get(),
                    app.configRepositoryProvider.get(),
                    app.userSessionManagerProvider.get(),
                    mainDispatcher
                )
            }

            20 -> {
                val app = appComponent
                // ClientState talks to the REST NativeClientApi rather than the GraphQL wrapper.
                return ClientState(
                    app.systemIdRepositoryProvider.get(),
                    app.nativeClientApiProvider.get()
                )
            }

            21 -> {
                val app = appComponent
                val retrofit = app.httpRetrofitProvider.get()
                // Retrofit generates the NativeClientApi implementation from the interface at
                // runtime.
                return retrofit.create(NativeClientApi::class.java)
            }

            22 -> {
                val app = appComponent
                val client = app.provideClientProvider.get()
                val contentType = "application/json".toMediaType()
                // Retrofit requires the base URL to end in "/", which the appended path satisfies.
                // Request and response bodies are converted with kotlinx.serialization as
                // application/json. This shares the same OkHttp client as the Apollo client.
                return Retrofit.Builder()
                    .baseUrl(System.getProperty("jalritia.apiBaseUrl", "https://core.mobility.example/") + "public/nativeclient/")
                    .client(client)
                    .addConverterFactory(Json.asConverterFactory(contentType))
                    .build()
            }

            23 -> {
                val app = appComponent
                // StationRepository also takes the user location holder, so station queries can
                // use the user's position.
                return StationRepository(
                    app.connectivityStateProvider.get(),
                    app.provideUserLocationHolderProvider.get(),
                    app.systemIdRepositoryProvider.get(),
                    app.userSessionManagerProvider.get(),
                    app.jalritiaApiProvider.get()
                )
            }

            24 -> return UserLocationHolder()
            25 -> {
                val app = appComponent
                // UserSessionManager receives two separate auth state providers and the Intercom
                // push client.
                return UserSessionManager(
                    app.connectivityStateProvider.get(),
                    app.systemIdRepositoryProvider.get(),
                    app.authErrorHandlerProvider.get(),
                    app.provideAuthStateProvider.get(),
                    app.authStateProvider2.get(),
                    app.jalritiaApiProvider.get(),
                    app.intercomPushClientProvider.get()
                )
            }

            26 -> return AuthErrorHandler()
            27 -> {
                val app = appComponent
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(app.applicationModule)
                Preconditions.checkNotNullFromProvides(context)
                // A corrupt user_session.pb is reset to the serializer's default value, which
                // discards the stored session data.
                return DataStoreFactory.create(
                    serializer = DataStoreSerializers.userSessionSerializer,
                    corruptionHandler = ReplaceFileCorruptionHandler {
                        DataStoreSerializers.userSessionSerializer.defaultValue
                    },
                    produceFile = { context.dataStoreFile("user_session.pb") }
                )
            }

            28 -> return IntercomPushClient()

            29 -> {
                val app = appComponent
                // A fresh FeatureToggleCache is created here on every call instead of being taken
                // from a provider.
                return FeatureToggleRepository(
                    app.connectivityStateProvider.get(),
                    app.systemIdRepositoryProvider.get(),
                    FeatureToggleCache(),
                    app.jalritiaApiProvider.get()
                )
            }

            30 -> {
                val app = appComponent
                // PersistedUipDataStore is backed by the SharedPreferences from
                // uipPreferencesProvider.
                return PersistedUipDataStore(app.uipPreferencesProvider.get())
            }

            31 -> {
                val app = appComponent
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(app.applicationModule)
                Preconditions.checkNotNullFromProvides(context)
                // Android returns the same SharedPreferences object for a given name within a
                // process, and MODE_PRIVATE limits the file to this app. Renaming the file leaves
                // existing data unread.
                return context.getSharedPreferences(
                    "persisted-uip-data-model",
                    Context.MODE_PRIVATE
                )
            }

            32 -> return ProductStore()
            33 -> {
                val app = appComponent
                return ViewModelFactory(app.systemMetadataRepositoryProvider.get())
            }

            34 -> {
                val app = appComponent
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(app.applicationModule)
                Preconditions.checkNotNullFromProvides(context)
                // Any change to the name "jalritia_preferences" leaves the data stored under the
                // old name unread.
                return context.getSharedPreferences(
                    "jalritia_preferences",
                    Context.MODE_PRIVATE
                )
            }

            35 -> {
                val app = appComponent
                // PurchaseRepository takes a products view model as well as the system ID
                // repository and the API.
                return PurchaseRepository(
                    app.systemIdRepositoryProvider.get(),
                    app.productsViewModelProvider.get(),
                    app.jalritiaApiProvider.get()
                )
            }

            36 -> return ProductsViewModel2()
            37 -> {
                // PaymentRepository and WalletRepository (branch 41) depend only on the GraphQL
                // API wrapper.
                return PaymentRepository(appComponent.jalritiaApiProvider.get())
            }

            38 -> {
                return StationRepository2(
                    appComponent.connectivityStateProvider.get(),
                    appComponent.systemIdRepositoryProvider.get(),
                    appComponent.jalritiaApiProvider.get()
                )
            }

            39 -> {
                val app = appComponent
                // The station details and home view models (branch 40) are built directly here
                // from repositories, not through ViewModelFactory.
                return StationDetailsViewModel2(
                    app.systemMetadataRepositoryProvider.get(),
                    app.userSessionManagerProvider.get(),
                    app.tripRepositoryProvider.get(),
                    app.stationRepositoryProvider.get(),
                    app.provideUserLocationHolderProvider.get(),
                    app.connectivityStateProvider.get()
                )
            }

            40 -> {
                val app = appComponent
                return HomeViewModel(
                    app.systemMetadataRepositoryProvider.get(),
                    app.userSessionManagerProvider.get(),
                    app.tripRepositoryProvider.get(),
                    app.connectivityStateProvider.get()
                )
            }

            41 -> {
                return WalletRepository(appComponent.jalritiaApiProvider.get())
            }

            42 -> {
                val app = appComponent
                // PhoneNumberFormatter formats through the PhoneNumberUtil built in branch 43.
                return PhoneNumberFormatter(app.phoneNumberUtilProvider.get())
            }

            43 -> {
                val app = appComponent
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(app.applicationModule)
                Preconditions.checkNotNullFromProvides(context)
                // Opening metadata from assets means the metadata files must be packaged there
                // under the same names the library requests.
                val assetManager = context.assets
                // Phone number metadata is read from the app's assets
                // (each name without the leading "/" the library gives it, its path on the class path)
                return PhoneNumberUtil.createInstance(
                    MetadataLoader { fileName -> assetManager.open(fileName.removePrefix("/")) }
                )
            }

            44 -> {
                val app = appComponent
                val phoneNumberUtil = app.phoneNumberUtilProvider.get()
                // CountryRepository gets the default dispatcher, so its work with phone number
                // metadata can run off the main thread.
                val defaultDispatcher = Preconditions.checkNotNullFromProvides(Dispatchers.Default)
                return CountryRepository(phoneNumberUtil, defaultDispatcher)
            }

            // PushRepository combines the GraphQL API with the user session manager.
            45 -> return PushRepository(appComponent.jalritiaApiProvider.get(), appComponent.userSessionManagerProvider.get())
            46 -> return PushManager(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule))
            47 -> return ForegroundStateObserver()
            48 -> return AppStateManager()

            else -> throw AssertionError(componentNumber)
        }
    }
}
