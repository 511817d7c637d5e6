/*
 * Builds and owns the app-wide object graph. The constructor takes three modules and, for each
 * index 0 to 48, wraps a ServiceFactory holding this component and that index in a caching
 * provider. Nothing is built until a provider's get() is first called. The numbered fields hold
 * those providers, and the typed fields copy the same provider objects under the names their users
 * read, so every name for one index returns one shared instance. The builder methods also pass the
 * component to each new ApplicationComponentImpl and ServiceComponentImpl.
 */
package app.jalritia.state;

import analytics.AnalyticsEventLogger;
import android.app.Service;
import android.content.SharedPreferences;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import common.ProductCache;
import app.data.entities.SystemEntity;
import app.data.entities.TripEntity;
import app.data.entities.UserEntity;
import app.format.NumberFormatProvider;
import app.products.ProductsViewModel2;
import app.session.ClientState;
import app.session.ConfigRepository;
import app.session.FeatureToggleRepository;
import app.session.StationRepository;
import app.session.SystemIdRepository;
import app.session.SystemMetadataRepository;
import app.session.TripRepository;
import app.session.UserSessionManager;
import app.state.AuthErrorHandler;
import app.state.ConnectivityState;
import app.state.CurrencyFormatter;
import app.state.UserLocationHolder;
import app.viewmodel.ViewModelFactory;
import com.apollographql.apollo3.ApolloClient;
import com.google.common.collect.ImmutableSet;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;
import io.intercom.android.sdk.push.IntercomPushClient;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import java.util.Set;
import javax.inject.Provider;
import jalritia.api.AuthenticationInterceptor;
import jalritia.api.JalritiaApi;
import jalritia.api.NativeClientApi;
import jalritia.api.NetworkModule;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Holds the three modules given at construction and 49 providers numbered 0 to 48. Each provider
 * is built against this component and its own number.
 */
public final class AppComponent implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent, AppInjector {
    /**
     * Always the same object as this; the builder methods below hand it to the child components
     * they create.
     */
    public final AppComponent self;
    /**
     * Stored as given; the constructor and methods of this class read none of them, so they are
     * only reached through these public fields.
     */
    public final ApplicationContextModule applicationModule;
    public final AppModule contextModule;
    public final NetworkModule networkModule;
    /**
     * Raw-typed, so a numbered provider can be copied into a differently typed alias field without
     * a cast. Apart from provider5, the field provider<n> wraps the factory with index n.
     */
    public final Provider provider0;
    public final Provider provider1;
    public final Provider provider10;
    public final Provider provider11;
    public final Provider provider12;
    public final Provider provider13;
    public final Provider provider14;
    public final Provider provider15;
    public final Provider provider16;
    public final Provider provider17;
    public final Provider provider18;
    public final Provider provider19;
    public final Provider provider2;
    public final Provider provider20;
    public final Provider provider21;
    public final Provider provider22;
    public final Provider provider23;
    public final Provider provider24;
    public final Provider provider25;
    public final Provider provider26;
    public final Provider provider27;
    public final Provider provider28;
    public final Provider provider29;
    public final Provider provider3;
    public final Provider provider30;
    public final Provider provider31;
    public final Provider provider32;
    public final Provider provider33;
    public final Provider provider34;
    public final Provider provider35;
    public final Provider provider36;
    public final Provider provider37;
    public final Provider provider38;
    public final Provider provider39;
    public final Provider provider4;
    public final Provider provider40;
    public final Provider provider41;
    public final Provider provider42;
    public final Provider provider43;
    public final Provider provider44;
    public final Provider provider5;
    public final Provider provider6;
    public final Provider provider7;
    public final Provider provider8;
    public final Provider provider9;
    /**
     * Indices 45 to 48 are kept only in these four fields; no typed alias field copies them.
     */
    public final Provider pushRepositoryProvider;
    public final Provider pushManagerProvider;
    public final Provider foregroundStateObserverProvider;
    public final Provider appStateManagerProvider;
    // The providers above under the names their users read. Several users name one provider
    // differently, so some providers have more than one name.
    public final Provider<TripRepository> tripRepositoryProvider;
    public final Provider<SystemIdRepository> systemIdRepositoryProvider;
    public final Provider<DataStore<Preferences>> provideAuthStateProvider;
    public final Provider<DataStore<TripEntity>> tripDataStoreProvider;
    /**
     * The one typed field set directly from a factory rather than copied from a numbered field.
     */
    public final Provider<JalritiaApi> jalritiaApiProvider;
    public final Provider<ApolloClient> apolloClientProvider;
    public final Provider<OkHttpClient> provideClientProvider;
    public final Provider<AuthenticationInterceptor> authenticationInterceptorProvider;
    public final Provider<ConfigRepository> configRepositoryProvider;
    public final Provider<ConfigRepository> authRepositoryProvider;
    public final Provider<AnalyticsEventLogger> analyticsEventLoggerProvider;
    public final Provider<AnalyticsEventLogger> analyticsProvider;
    public final Provider<AnalyticsEventLogger> provideAdapterRepositoryProvider;
    public final Provider<ProductCache> productCacheProvider;
    public final Provider<CurrencyFormatter> currencyFormatterProvider;
    public final Provider<NumberFormatProvider> adapterProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<SystemMetadataRepository> systemMetadataRepositoryProvider;
    public final Provider<DataStore<SystemEntity>> systemMetadataDataStoreProvider;
    public final Provider<ConnectivityState> connectivityStateProvider;
    public final Provider<ConnectivityState> networkStateHolderProvider;
    public final Provider<ClientState> clientStateProvider;
    public final Provider<NativeClientApi> nativeClientApiProvider;
    public final Provider<Retrofit> httpRetrofitProvider;
    public final Provider<StationRepository> stationRepositoryProvider;
    public final Provider<UserLocationHolder> provideUserLocationHolderProvider;
    /**
     * Both this and userRepositoryProvider come from index 25, so the two names give one
     * UserSessionManager.
     */
    public final Provider<UserSessionManager> userSessionManagerProvider;
    public final Provider<UserSessionManager> userRepositoryProvider;
    public final Provider<AuthErrorHandler> authErrorHandlerProvider;
    /**
     * Index 27, a DataStore of UserEntity. It is a separate provider from
     * provideAuthStateProvider, which is the Preferences DataStore from index 3.
     */
    public final Provider<DataStore<UserEntity>> authStateProvider2;
    public final Provider<IntercomPushClient> intercomPushClientProvider;
    public final Provider<FeatureToggleRepository> featureToggleRepositoryProvider;
    public final Provider<SharedPreferences> uipPreferencesProvider;
    public final Provider<ViewModelFactory> viewModelFactoryProvider;
    public final Provider<ViewModelFactory> viewModelFactory;
    public final Provider<ViewModelFactory> factoryProvider;
    public final Provider<SharedPreferences> sharedPreferencesProvider;
    public final Provider<ProductsViewModel2> productsViewModelProvider;
    public final Provider<PhoneNumberUtil> phoneNumberUtilProvider;

    /**
     * Example: the first tripRepositoryProvider.get() runs the factory with index 1 once and
     * caches the result. Later calls on it, or on provider1, which is the same object, return that
     * instance. The order of the wrapping lines below does not decide build order, because
     * wrapping calls no factory; only the order of get() calls does.
     */
    public AppComponent(ApplicationContextModule applicationModule, AppModule contextModule, NetworkModule networkModule) {
        this.self = this;
        this.applicationModule = applicationModule;
        this.contextModule = contextModule;
        this.networkModule = networkModule;
        // The number passed to each provider always matches its field name. A new provider needs
        // both a field and a line here with the next free number, 49.
        this.provider3 = DoubleCheck.provider(new ServiceFactory(this, 3));
        this.provider2 = DoubleCheck.provider(new ServiceFactory(this, 2));
        this.provider4 = DoubleCheck.provider(new ServiceFactory(this, 4));
        this.provider9 = DoubleCheck.provider(new ServiceFactory(this, 9));
        this.provider8 = DoubleCheck.provider(new ServiceFactory(this, 8));
        this.provider7 = DoubleCheck.provider(new ServiceFactory(this, 7));
        this.provider6 = DoubleCheck.provider(new ServiceFactory(this, 6));
        this.provider10 = DoubleCheck.provider(new ServiceFactory(this, 10));
        // The raw cast lets the wrapped provider be stored under the Provider<JalritiaApi> type.
        this.jalritiaApiProvider = (Provider) DoubleCheck.provider(new ServiceFactory(this, 5));
        this.provider1 = DoubleCheck.provider(new ServiceFactory(this, 1));
        this.provider14 = DoubleCheck.provider(new ServiceFactory(this, 14));
        this.provider13 = DoubleCheck.provider(new ServiceFactory(this, 13));
        this.provider12 = DoubleCheck.provider(new ServiceFactory(this, 12));
        this.provider15 = DoubleCheck.provider(new ServiceFactory(this, 15));
        this.provider17 = DoubleCheck.provider(new ServiceFactory(this, 17));
        this.provider16 = DoubleCheck.provider(new ServiceFactory(this, 16));
        this.provider11 = DoubleCheck.provider(new ServiceFactory(this, 11));
        // Wraps the factory together with an unset-value marker
        final ServiceFactory factory = new ServiceFactory(this, 0);
        // SingleCheck, used only for index 0, caches without locking. If several threads race on
        // the first get(), factory index 0 can run more than once and callers may receive
        // different instances. Every other index uses DoubleCheck, which locks so that its factory
        // runs once.
        this.provider0 = SingleCheck.provider(factory);
        this.provider18 = DoubleCheck.provider(new ServiceFactory(this, 18));
        this.provider22 = DoubleCheck.provider(new ServiceFactory(this, 22));
        this.provider21 = DoubleCheck.provider(new ServiceFactory(this, 21));
        this.provider20 = DoubleCheck.provider(new ServiceFactory(this, 20));
        this.provider24 = DoubleCheck.provider(new ServiceFactory(this, 24));
        this.provider26 = DoubleCheck.provider(new ServiceFactory(this, 26));
        this.provider27 = DoubleCheck.provider(new ServiceFactory(this, 27));
        this.provider28 = DoubleCheck.provider(new ServiceFactory(this, 28));
        this.provider25 = DoubleCheck.provider(new ServiceFactory(this, 25));
        this.provider23 = DoubleCheck.provider(new ServiceFactory(this, 23));
        this.provider29 = DoubleCheck.provider(new ServiceFactory(this, 29));
        this.provider19 = DoubleCheck.provider(new ServiceFactory(this, 19));
        this.provider31 = DoubleCheck.provider(new ServiceFactory(this, 31));
        this.provider30 = DoubleCheck.provider(new ServiceFactory(this, 30));
        this.provider32 = DoubleCheck.provider(new ServiceFactory(this, 32));
        this.provider33 = DoubleCheck.provider(new ServiceFactory(this, 33));
        this.provider34 = DoubleCheck.provider(new ServiceFactory(this, 34));
        this.provider36 = DoubleCheck.provider(new ServiceFactory(this, 36));
        this.provider35 = DoubleCheck.provider(new ServiceFactory(this, 35));
        this.provider37 = DoubleCheck.provider(new ServiceFactory(this, 37));
        this.provider38 = DoubleCheck.provider(new ServiceFactory(this, 38));
        this.provider39 = DoubleCheck.provider(new ServiceFactory(this, 39));
        this.provider40 = DoubleCheck.provider(new ServiceFactory(this, 40));
        this.provider41 = DoubleCheck.provider(new ServiceFactory(this, 41));
        this.provider43 = DoubleCheck.provider(new ServiceFactory(this, 43));
        this.provider42 = DoubleCheck.provider(new ServiceFactory(this, 42));
        this.provider44 = DoubleCheck.provider(new ServiceFactory(this, 44));
        this.pushRepositoryProvider = DoubleCheck.provider(new ServiceFactory(this, 45));
        this.pushManagerProvider = DoubleCheck.provider(new ServiceFactory(this, 46));
        this.foregroundStateObserverProvider = DoubleCheck.provider(new ServiceFactory(this, 47));
        // Index 48 is the last one. Counting the assignment to jalritiaApiProvider, each index
        // from 0 to 48 is wrapped exactly once above.
        this.appStateManagerProvider = DoubleCheck.provider(new ServiceFactory(this, 48));
        // ViewModelFactoryProvider2 reads provider5 as the SystemMetadataRepository, built by
        // index 16; index 5 builds the JalritiaApi, kept as jalritiaApiProvider.
        this.provider5 = this.provider16;
        // Each alias is the same provider object as its numbered field, so it shares that cache.
        // The alias lines must come after the numbered fields are assigned, since they read them.
        // Indices 0, 11, 19, 30, 32, 35, 37 to 42 and 44 to 48 get no alias and are reached only
        // through their own fields.
        this.tripRepositoryProvider = this.provider1;
        this.systemIdRepositoryProvider = this.provider2;
        this.provideAuthStateProvider = this.provider3;
        this.tripDataStoreProvider = this.provider4;
        this.apolloClientProvider = this.provider6;
        this.provideClientProvider = this.provider7;
        this.authenticationInterceptorProvider = this.provider8;
        this.configRepositoryProvider = this.provider9;
        this.authRepositoryProvider = this.provider9;
        this.analyticsEventLoggerProvider = this.provider10;
        this.analyticsProvider = this.provider10;
        this.provideAdapterRepositoryProvider = this.provider10;
        this.productCacheProvider = this.provider12;
        this.currencyFormatterProvider = this.provider13;
        this.adapterProvider = this.provider14;
        this.schedulerProvider = this.provider15;
        this.systemMetadataRepositoryProvider = this.provider16;
        this.systemMetadataDataStoreProvider = this.provider17;
        this.connectivityStateProvider = this.provider18;
        this.networkStateHolderProvider = this.provider18;
        this.clientStateProvider = this.provider20;
        this.nativeClientApiProvider = this.provider21;
        this.httpRetrofitProvider = this.provider22;
        this.stationRepositoryProvider = this.provider23;
        this.provideUserLocationHolderProvider = this.provider24;
        this.userSessionManagerProvider = this.provider25;
        this.userRepositoryProvider = this.provider25;
        this.authErrorHandlerProvider = this.provider26;
        this.authStateProvider2 = this.provider27;
        this.intercomPushClientProvider = this.provider28;
        this.featureToggleRepositoryProvider = this.provider29;
        this.uipPreferencesProvider = this.provider31;
        // viewModelFactoryProvider, viewModelFactory and factoryProvider all read index 33.
        // Pointing one of them at another index would give its users a different instance from the
        // other two.
        this.viewModelFactoryProvider = this.provider33;
        this.viewModelFactory = this.provider33;
        this.factoryProvider = this.provider33;
        this.sharedPreferencesProvider = this.provider34;
        this.productsViewModelProvider = this.provider36;
        this.phoneNumberUtilProvider = this.provider43;
    }

    /**
     * Empty: the app does not bind @DisableFragmentGetContextFix.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return ImmutableSet.of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each build() on the returned builder makes a new ApplicationComponentImpl and hands it
        // this component. Nothing is cached here, so two builds give two separate components.
        return () -> new ApplicationComponentImpl(self);
    }

    /**
     * The service itself is not kept: no binding of the service component reads it.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilder() {
            @Override
            public ServiceComponentBuilder service(Service service) {
                // Drops the service argument and returns the same builder. Chaining
                // service(...).build() and calling build() alone give the same result.
                return this;
            }

            @Override
            public ServiceComponent build() {
                // self is used because this, inside the anonymous class, would be the builder.
                // Each build() call makes a new ServiceComponentImpl over this one component.
                return new ServiceComponentImpl(self);
            }
        };
    }
}
