/*
 * Turns a fixed number from 0 to 57 into a newly built view model, wiring each constructor from
 * the numbered providerN fields of an AppComponent. A supplier is created with component, owner
 * and index, and only get() does any work. All suppliers made over the same AppComponent read the
 * same provider fields, so whether two view models hold the same repository object is decided by
 * those providers, not here. Two cases also take the store held by the ViewModelComponent owner,
 * three rebuild the Application through Hilt's application context module, and one uses the
 * coroutine default dispatcher. Any other number makes get() throw AssertionError.
 */
package app.jalritia.state;

import android.app.Application;
import android.content.SharedPreferences;

import analytics.AnalyticsEventLogger;
import app.session.ClientState;
import app.session.ConfigRepository;
import app.session.CountryRepository;
import app.session.FeatureToggleRepository;
import app.session.PaymentRepository;
import app.session.PurchaseRepository;
import app.session.StationRepository;
import app.session.StationRepository2;
import app.session.SystemMetadataRepository;
import app.session.TripRepository;
import app.session.UserSessionManager;
import app.session.WalletRepository;
import app.state.AuthErrorHandler;
import app.state.ConnectivityState;
import app.state.CurrencyFormatter;
import app.state.PhoneNumberFormatter;
import app.state.UserLocationHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.Preconditions;
import androidx.datastore.core.DataStore;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import app.station.HomeViewModel;
import app.station.StationDetailsViewModel2;
import javax.inject.Provider;
import common.ProductCache;
import no.talrebex.jalritia.ui.about.AboutViewModel;
import no.talrebex.jalritia.ui.authentication.phone.PhoneAuthViewModel;
import no.talrebex.jalritia.ui.authentication.phone.SelectCountryCodeViewModel;
import no.talrebex.jalritia.ui.authentication.smscode.SmsOtpAuthViewModel;
import no.talrebex.jalritia.ui.authentication.welcome.WelcomeViewModel;
import no.talrebex.jalritia.ui.custom.PaymentsBottomSheetViewModel;
import no.talrebex.jalritia.ui.emailconfirmation.EmailConfirmationViewModel;
import no.talrebex.jalritia.ui.infoscreens.PrePauseInfoViewModel;
import no.talrebex.jalritia.ui.location.LocationConsentViewModel;
import no.talrebex.jalritia.ui.location.LocationViewModel;
import no.talrebex.jalritia.ui.main.MainViewModel;
import no.talrebex.jalritia.ui.map.MapViewModel;
import no.talrebex.jalritia.ui.onboarding.OnboardingViewModel;
import no.talrebex.jalritia.ui.onboarding.profiledata.OnboardingProfileBirthDateViewModel;
import no.talrebex.jalritia.ui.onboarding.profiledata.OnboardingProfileDataViewModel;
import no.talrebex.jalritia.ui.onboarding.profiledata.OnboardingProfileEmailViewModel;
import no.talrebex.jalritia.ui.onboarding.profiledata.OnboardingProfileGenderViewModel;
import no.talrebex.jalritia.ui.onboarding.profiledata.OnboardingProfileNameViewModel;
import no.talrebex.jalritia.ui.onboarding.profiledata.OnboardingProfilePostalCodeViewModel;
import no.talrebex.jalritia.ui.partner.obos.ObosShareDayPassViewModel;
import no.talrebex.jalritia.ui.partner.obos.ObosViewModel;
import no.talrebex.jalritia.ui.payment.PaymentWebViewModel;
import no.talrebex.jalritia.ui.profile.CurrentSubscriptionViewModel;
import no.talrebex.jalritia.ui.profile.ProfileViewModel;
import no.talrebex.jalritia.ui.profile.deactivate.AccountDeactivationViewModel;
import no.talrebex.jalritia.ui.profile.edit.ProfileEditViewModel;
import no.talrebex.jalritia.ui.profile.notifications.ProfileNotificationsViewModel;
import no.talrebex.jalritia.ui.profile.partner.BelnoVioCardViewModel;
import no.talrebex.jalritia.ui.profile.payments.InvoicesViewModel;
import no.talrebex.jalritia.ui.profile.payments.OrdersInfoViewModel;
import no.talrebex.jalritia.ui.profile.payments.PaymentMethodViewModel;
import no.talrebex.jalritia.ui.profile.payments.PaymentWrapperViewModel;
import no.talrebex.jalritia.ui.profile.payments.WalletTransactionsViewModel;
import no.talrebex.jalritia.ui.profile.wallet.WalletTopUpSuccessViewModel;
import no.talrebex.jalritia.ui.profile.wallet.WalletTopUpViewModel;
import no.talrebex.jalritia.ui.purchase.BeforeYouPayViewModel;
import no.talrebex.jalritia.ui.purchase.BeforeYouRedeemViewModel;
import no.talrebex.jalritia.ui.purchase.ProductDetailsViewModel;
import no.talrebex.jalritia.ui.purchase.ProductsViewModel;
import no.talrebex.jalritia.ui.purchase.PurchasePartnerViewModel;
import no.talrebex.jalritia.ui.purchase.VoucherCodeInputViewModel;
import no.talrebex.jalritia.ui.purchase.VoucherCodeValidViewModel;
import no.talrebex.jalritia.ui.melnotix.MelnoTixViewModel;
import no.talrebex.jalritia.ui.reservation.ReservationViewModel;
import no.talrebex.jalritia.ui.splash.SplashViewModel;
import no.talrebex.jalritia.ui.station.detail.StationDetailsViewModel;
import no.talrebex.jalritia.ui.station.list.StationsFilterViewModel;
import no.talrebex.jalritia.ui.station.list.StationsListViewModel;
import no.talrebex.jalritia.ui.terms.TermsUpdatedViewModel;
import no.talrebex.jalritia.ui.trip.TripStateIllustrationViewModel;
import no.talrebex.jalritia.ui.trip.TripStatePhysicalDockActionViewModel;
import no.talrebex.jalritia.ui.trip.TripStateStartingViewModel;
import no.talrebex.jalritia.ui.trip.TripStateSummaryViewModel;
import no.talrebex.jalritia.ui.trip.TripStateVirtualDockActionViewModel;
import no.talrebex.jalritia.ui.trip.TripViewModel;
import no.talrebex.jalritia.ui.triphistory.TripHistoryViewModel;
import no.talrebex.jalritia.ui.vehicle.VehicleBottomSheetViewModel;
import no.talrebex.jalritia.ui.vehicle.VehicleDetailsViewModel;

/**
 * Supplier that builds one kind of view model per instance. The integer index picks the kind, and
 * every call to get() constructs a brand-new view model from the dependencies currently supplied
 * by the component. The index is fixed when the instance is created, so a provider never changes
 * which class it produces.
 */
public final class ViewModelFactoryProvider2 implements Provider {
    /**
     * Source of every shared dependency used below. Each providerN field is read at the moment
     * get() runs, not when this supplier is created.
     */
    public final AppComponent component;
    /**
     * Used only where a view model takes owner.viewModelStore (cases 20 and 26). Every other case
     * reads from component alone.
     */
    public final ViewModelComponent owner;
    /**
     * Valid values are 0 through 57, each matching one case below. The code that picks the number
     * for a given view model class and this switch must agree. Renumbering or inserting a case
     * shifts every later mapping.
     */
    public final int index;

    /**
     * Stores the three values as given, with no checks. An out-of-range index is accepted here and
     * only fails later, when get() is called.
     */
    public ViewModelFactoryProvider2(AppComponent component, ViewModelComponent owner, int index) {
        // Null is not rejected here. A null component only surfaces as NullPointerException when
        // get() reaches a case that reads from it, so cases 23, 25, 31 and 44 still succeed.
        this.component = component;
        // A null owner goes unnoticed in every case except 20 and 26, which dereference
        // owner.viewModelStore and throw NullPointerException at that argument.
        this.owner = owner;
        // For example, index 37 makes every later get() build an SmsOtpAuthViewModel. A value of
        // 58 or -1 is stored without complaint and only reaches the default branch once get()
        // runs.
        this.index = index;
    }

    /**
     * Returns a new object on every call. Callers that need one shared view model have to cache
     * the result themselves. The declared return type is Object, so the caller casts it to the
     * expected view model class.
     */
    @Override
    public final Object get() {
        // Arguments are evaluated left to right, so the providers are called in the order listed.
        // Each cast must match the constructor parameter at that position. A provider that yields
        // an object of another type throws ClassCastException at the cast, before the constructor
        // runs.
        switch (index) {
            // Each providerN in this switch is cast to one type wherever it appears. For example,
            // provider5 is always SystemMetadataRepository, provider10 always AnalyticsEventLogger
            // and provider25 always UserSessionManager, so a new case can reuse the same number
            // for the same type.
            case 0:
                // AboutViewModel gets the metadata repository first and the event logger second.
                // Swapping provider5 and provider10 while keeping the casts still compiles, but it
                // fails at the first cast.
                return new AboutViewModel(
                        (SystemMetadataRepository) component.provider5.get(),
                        (AnalyticsEventLogger) component.provider10.get());
            // Index 1 takes the logger, then the session manager, then the metadata repository.
            // For the two types it shares with case 0, the order is the reverse of case 0's.
            case 1:
                return new AccountDeactivationViewModel(
                        (AnalyticsEventLogger) component.provider10.get(),
                        (UserSessionManager) component.provider25.get(),
                        (SystemMetadataRepository) component.provider5.get());
            // Index 2 draws on eight distinct providers, and each of them is called exactly once
            // per get(). No provider is read twice within this case.
            case 2:
                return new BeforeYouPayViewModel(
                        (AnalyticsEventLogger) component.provider10.get(),
                        (ConnectivityState) component.provider18.get(),
                        (PurchaseRepository) component.provider35.get(),
                        (PaymentRepository) component.provider37.get(),
                        (SystemMetadataRepository) component.provider5.get(),
                        (UserSessionManager) component.provider25.get(),
                        (CurrencyFormatter) component.provider13.get(),
                        (SchedulerProvider) component.provider15.get());
            // Index 3 is case 2's list without PaymentRepository, SystemMetadataRepository and
            // CurrencyFormatter. The remaining five keep the same relative order, so one case can
            // be derived from the other by adding or dropping those three.
            case 3:
                return new BeforeYouRedeemViewModel(
                        (AnalyticsEventLogger) component.provider10.get(),
                        (ConnectivityState) component.provider18.get(),
                        (PurchaseRepository) component.provider35.get(),
                        (UserSessionManager) component.provider25.get(),
                        (SchedulerProvider) component.provider15.get());
            // TripRepository always comes from provider1. Here it is the fourth of six arguments,
            // between the session manager and the currency formatter.
            case 4:
                return new CurrentSubscriptionViewModel(
                        (PurchaseRepository) component.provider35.get(),
                        (SystemMetadataRepository) component.provider5.get(),
                        (UserSessionManager) component.provider25.get(),
                        (TripRepository) component.provider1.get(),
                        (CurrencyFormatter) component.provider13.get(),
                        (SchedulerProvider) component.provider15.get());
            // Index 5 needs only the session manager. Cases 14, 18 and 19 likewise build their
            // view models from a single provider25 call.
            case 5:
                return new EmailConfirmationViewModel(
                        (UserSessionManager) component.provider25.get());
            // Index 6 is case 21's list plus CurrencyFormatter inserted third. The other four keep
            // the same order: connectivity, payments, scheduler, session.
            case 6:
                return new InvoicesViewModel(
                        (ConnectivityState) component.provider18.get(),
                        (PaymentRepository) component.provider37.get(),
                        (CurrencyFormatter) component.provider13.get(),
                        (SchedulerProvider) component.provider15.get(),
                        (UserSessionManager) component.provider25.get());
            // Index 7 takes the same two dependencies as case 0, the metadata repository and the
            // event logger, but after a SchedulerProvider that case 0 does not take.
            case 7:
                return new LocationConsentViewModel(
                        (SchedulerProvider) component.provider15.get(),
                        (SystemMetadataRepository) component.provider5.get(),
                        (AnalyticsEventLogger) component.provider10.get());
            // LocationViewModel takes the Application itself rather than a plain Context. That
            // Application is derived from the component's context, not taken from a provider.
            case 8: {
                // The Application is fetched before provider24 and provider25, so a failure in
                // this lookup or in the null check below happens before either provider runs.
                Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationModule);
                // The Application is checked for null before it reaches the constructor, so a
                // missing application is reported here and not inside the view model.
                Preconditions.checkNotNull(application);
                // The local that passed the null check is the one passed on, because the return
                // value of checkNotNull is not used.
                return new LocationViewModel(
                        application,
                        (UserLocationHolder) component.provider24.get(),
                        (UserSessionManager) component.provider25.get());
            }
            // Same Application lookup and null check as case 8. Each case gets its own lookup, and
            // nothing is shared between calls.
            case 9: {
                Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationModule);
                // As in case 8, a failing check here ends get() before any of the ten provider
                // calls for MainViewModel run.
                Preconditions.checkNotNull(application);
                // The argument order here, from application through StationRepository2, must
                // follow MainViewModel's parameter list exactly. Several parameters are
                // repositories that could be swapped without any visible change in this file.
                return new MainViewModel(
                        application,
                        (ClientState) component.provider20.get(),
                        (ConnectivityState) component.provider18.get(),
                        (AuthErrorHandler) component.provider26.get(),
                        (SharedPreferences) component.provider34.get(),
                        (RemoteConfig) component.provider19.get(),
                        (ConfigRepository) component.provider9.get(),
                        (UserSessionManager) component.provider25.get(),
                        (SystemMetadataRepository) component.provider5.get(),
                        (TripRepository) component.provider1.get(),
                        (StationRepository2) component.provider38.get());
            }
            // Index 10 passes thirteen arguments from thirteen distinct providers. The
            // StationDetailsViewModel2 from provider39 is obtained before the HomeViewModel from
            // provider40, and it is the only case here that reads ClientState together with both
            // of those.
            case 10:
                // MapViewModel receives two other view models (StationDetailsViewModel2 and
                // HomeViewModel) from component providers. Whether those are shared with other
                // screens depends on how provider39 and provider40 supply them, not on this class.
                return new MapViewModel(
                        (ClientState) component.provider20.get(),
                        (ConnectivityState) component.provider18.get(),
                        (UserLocationHolder) component.provider24.get(),
                        (StationRepository) component.provider23.get(),
                        (StationDetailsViewModel2) component.provider39.get(),
                        (HomeViewModel) component.provider40.get(),
                        (SchedulerProvider) component.provider15.get(),
                        (SystemMetadataRepository) component.provider5.get(),
                        (FeatureToggleRepository) component.provider29.get(),
                        (TripRepository) component.provider1.get(),
                        (UserSessionManager) component.provider25.get(),
                        (StationRepository2) component.provider38.get(),
                        (CurrencyFormatter) component.provider13.get());
            // Index 11 takes the scheduler first and then the session manager. Case 17 uses this
            // same pair in the same order, as do cases 12 and 13.
            case 11:
                return new BelnoVioCardViewModel(
                        (SchedulerProvider) component.provider15.get(),
                        (UserSessionManager) component.provider25.get());
            // Only the class constructed distinguishes this case from 11 and 13. Giving it another
            // number changes which view model that number yields.
            case 12:
                return new ObosShareDayPassViewModel(
                        (SchedulerProvider) component.provider15.get(),
                        (UserSessionManager) component.provider25.get());
            case 13:
                // Cases 11, 12 and 13 take the same two dependencies in the same order, but each
                // still produces its own class.
                return new ObosViewModel(
                        (SchedulerProvider) component.provider15.get(),
                        (UserSessionManager) component.provider25.get());
            // Index 14 opens the profile-data run from 14 to 19. Each case in that run takes
            // UserSessionManager plus at most one other provider.
            case 14:
                return new OnboardingProfileBirthDateViewModel(
                        (UserSessionManager) component.provider25.get());
            // Cases 15 and 16 take the identical pair, metadata repository then session manager,
            // so only the class built tells them apart.
            case 15:
                return new OnboardingProfileDataViewModel(
                        (SystemMetadataRepository) component.provider5.get(),
                        (UserSessionManager) component.provider25.get());
            case 16:
                return new OnboardingProfileEmailViewModel(
                        (SystemMetadataRepository) component.provider5.get(),
                        (UserSessionManager) component.provider25.get());
            // Case 17 is the only case from 14 to 19 that takes the SchedulerProvider, placed
            // ahead of the session manager.
            case 17:
                return new OnboardingProfileGenderViewModel(
                        (SchedulerProvider) component.provider15.get(),
                        (UserSessionManager) component.provider25.get());
            case 18:
                return new OnboardingProfileNameViewModel(
                        (UserSessionManager) component.provider25.get());
            // Index 19 is the last of the single-argument profile cases. The next case is the
            // first one that reads owner.
            case 19:
                return new OnboardingProfilePostalCodeViewModel(
                        (UserSessionManager) component.provider25.get());
            // Six arguments, five from component providers and one from owner.
            // owner.viewModelStore is read after provider10 has already been called and before
            // provider5.
            case 20:
                // The owner's viewModelStore is passed as the second argument. It comes from the
                // owning component, not from the application-wide component, so this view model
                // sees the store of whoever created this supplier.
                return new OnboardingViewModel(
                        (AnalyticsEventLogger) component.provider10.get(),
                        owner.viewModelStore,
                        (SystemMetadataRepository) component.provider5.get(),
                        (ConfigRepository) component.provider9.get(),
                        (UserSessionManager) component.provider25.get(),
                        (AuthErrorHandler) component.provider26.get());
            case 21:
                return new OrdersInfoViewModel(
                        (ConnectivityState) component.provider18.get(),
                        (PaymentRepository) component.provider37.get(),
                        (SchedulerProvider) component.provider15.get(),
                        (UserSessionManager) component.provider25.get());
            // Index 22 is one of three cases that read WalletRepository from provider41, along
            // with 55 and 56. It also pulls TripRepository and the currency formatter.
            case 22:
                return new PaymentMethodViewModel(
                        (PaymentRepository) component.provider37.get(),
                        (SchedulerProvider) component.provider15.get(),
                        (TripRepository) component.provider1.get(),
                        (UserSessionManager) component.provider25.get(),
                        (WalletRepository) component.provider41.get(),
                        (CurrencyFormatter) component.provider13.get(),
                        (SystemMetadataRepository) component.provider5.get());
            case 23:
                // No constructor arguments. Cases 25, 31 and 44 are the same, so these view models
                // use nothing from component or owner.
                return new PaymentWebViewModel();
            // Index 24 needs only the metadata repository, in the way case 5 needs only the
            // session manager.
            case 24:
                return new PaymentWrapperViewModel(
                        (SystemMetadataRepository) component.provider5.get());
            case 25:
                return new PaymentsBottomSheetViewModel();
            // Four providers (18, 9, 25 and 35) are called before owner is dereferenced. A null
            // owner therefore fails only after those four calls have run.
            case 26:
                // Like case 20, this reads owner.viewModelStore, passed here as the fifth argument
                // between PurchaseRepository and SchedulerProvider.
                return new PhoneAuthViewModel(
                        (ConnectivityState) component.provider18.get(),
                        (ConfigRepository) component.provider9.get(),
                        (UserSessionManager) component.provider25.get(),
                        (PurchaseRepository) component.provider35.get(),
                        owner.viewModelStore,
                        (SchedulerProvider) component.provider15.get(),
                        (AnalyticsEventLogger) component.provider10.get(),
                        (SystemMetadataRepository) component.provider5.get());
            // The scheduler and metadata repository come in the same order as the first two
            // arguments of case 7, without its event logger.
            case 27:
                return new PrePauseInfoViewModel(
                        (SchedulerProvider) component.provider15.get(),
                        (SystemMetadataRepository) component.provider5.get());
            // Index 28 is one of five cases that read ProductCache from provider12: 28, 35, 39, 49
            // and 51.
            case 28:
                return new ProductDetailsViewModel(
                        (PurchaseRepository) component.provider35.get(),
                        (FeatureToggleRepository) component.provider29.get(),
                        (CurrencyFormatter) component.provider13.get(),
                        (ProductCache) component.provider12.get(),
                        (SchedulerProvider) component.provider15.get());
            // Cases 28 and 29 both start with PurchaseRepository and end with SchedulerProvider.
            // In between, case 29 takes metadata, config and the currency formatter, while case 28
            // takes feature toggles, the currency formatter and the product cache.
            case 29:
                return new ProductsViewModel(
                        (PurchaseRepository) component.provider35.get(),
                        (SystemMetadataRepository) component.provider5.get(),
                        (ConfigRepository) component.provider9.get(),
                        (CurrencyFormatter) component.provider13.get(),
                        (SchedulerProvider) component.provider15.get());
            // The sequence metadata, trips, session also appears back to back inside the longer
            // lists of cases 39, 49 and 51.
            case 30:
                return new ProfileEditViewModel(
                        (SystemMetadataRepository) component.provider5.get(),
                        (TripRepository) component.provider1.get(),
                        (UserSessionManager) component.provider25.get());
            case 31:
                return new ProfileNotificationsViewModel();
            // Index 32 is one of two cases that take PhoneNumberFormatter from provider42. The
            // other is case 37.
            case 32:
                return new ProfileViewModel(
                        (ConnectivityState) component.provider18.get(),
                        (SchedulerProvider) component.provider15.get(),
                        (PhoneNumberFormatter) component.provider42.get(),
                        (AnalyticsEventLogger) component.provider10.get(),
                        (SystemMetadataRepository) component.provider5.get(),
                        (UserSessionManager) component.provider25.get());
            // Index 33 reads ConnectivityState last, whereas cases 6, 21 and 26, among others, put
            // it first.
            case 33:
                return new PurchasePartnerViewModel(
                        (PurchaseRepository) component.provider35.get(),
                        (PaymentRepository) component.provider37.get(),
                        (UserSessionManager) component.provider25.get(),
                        (ConnectivityState) component.provider18.get());
            // Index 34 takes StationRepository2 from provider38 but not StationRepository from
            // provider23, as cases 9 and 50 do. Cases 10 and 51 take both.
            case 34:
                return new MelnoTixViewModel(
                        (StationRepository2) component.provider38.get(),
                        (AnalyticsEventLogger) component.provider10.get());
            // Index 35 reads StationRepository from provider23 fourth, after the product cache and
            // session manager. It takes no TripRepository.
            case 35:
                return new ReservationViewModel(
                        (SchedulerProvider) component.provider15.get(),
                        (ProductCache) component.provider12.get(),
                        (UserSessionManager) component.provider25.get(),
                        (StationRepository) component.provider23.get(),
                        (SystemMetadataRepository) component.provider5.get());
            // The braces give this case its own scope, so the local variables do not clash with
            // those declared in cases 8, 9 and 49.
            case 36: {
                // The cast only checks that provider44 returned a CountryRepository. This is the
                // only case that reads provider44, and it fetches the repository before the
                // dispatcher, so a failing provider ends get() before the dispatcher lookup.
                CountryRepository countryRepository = (CountryRepository) component.provider44.get();
                // The default dispatcher, as CountryRepository gets in ServiceFactory.
                CoroutineDispatcher countryCodeSource = Dispatchers.getDefault();
                // A null dispatcher is caught here instead of being handed to
                // SelectCountryCodeViewModel.
                Preconditions.checkNotNull(countryCodeSource);
                // Both arguments come from locals, so their evaluation order is fixed by the
                // statements above rather than by this argument list.
                return new SelectCountryCodeViewModel(countryRepository, countryCodeSource);
            }
            // SmsOtpAuthViewModel takes only component providers, with no Application and no owner
            // store. Case 26, by contrast, also reads owner.viewModelStore.
            case 37:
                return new SmsOtpAuthViewModel(
                        (ConnectivityState) component.provider18.get(),
                        (AnalyticsEventLogger) component.provider10.get(),
                        (PhoneNumberFormatter) component.provider42.get(),
                        (UserSessionManager) component.provider25.get(),
                        (ConfigRepository) component.provider9.get());
            // Index 38 takes metadata, config and session, three providers that MainViewModel in
            // case 9 also reads, though case 9 orders them config, session, metadata.
            case 38:
                return new SplashViewModel(
                        (SystemMetadataRepository) component.provider5.get(),
                        (ConfigRepository) component.provider9.get(),
                        (UserSessionManager) component.provider25.get());
            // Eleven arguments. provider39 is read last, after ten other providers have already
            // run.
            case 39:
                // Like MapViewModel, this view model depends on StationDetailsViewModel2 from
                // provider39, here as the last argument.
                return new StationDetailsViewModel(
                        (ConnectivityState) component.provider18.get(),
                        (UserLocationHolder) component.provider24.get(),
                        (StationRepository) component.provider23.get(),
                        (SchedulerProvider) component.provider15.get(),
                        (ProductCache) component.provider12.get(),
                        (SystemMetadataRepository) component.provider5.get(),
                        (TripRepository) component.provider1.get(),
                        (UserSessionManager) component.provider25.get(),
                        (CurrencyFormatter) component.provider13.get(),
                        (FeatureToggleRepository) component.provider29.get(),
                        (StationDetailsViewModel2) component.provider39.get());
            // Index 40 is the smallest station case, taking only StationRepository and the
            // scheduler.
            case 40:
                return new StationsFilterViewModel(
                        (StationRepository) component.provider23.get(),
                        (SchedulerProvider) component.provider15.get());
            // Index 41 reads StationRepository fourth, right after the config repository. Unlike
            // case 40, it takes no scheduler.
            case 41:
                return new StationsListViewModel(
                        (ConnectivityState) component.provider18.get(),
                        (UserLocationHolder) component.provider24.get(),
                        (ConfigRepository) component.provider9.get(),
                        (StationRepository) component.provider23.get(),
                        (TripRepository) component.provider1.get(),
                        (UserSessionManager) component.provider25.get());
            // provider26, the AuthErrorHandler, is read in six cases: 9, 20, 42, 43, 49 and 51.
            // Here it comes third, after connectivity and the logger.
            case 42:
                return new TermsUpdatedViewModel(
                        (ConnectivityState) component.provider18.get(),
                        (AnalyticsEventLogger) component.provider10.get(),
                        (AuthErrorHandler) component.provider26.get(),
                        (SystemMetadataRepository) component.provider5.get(),
                        (UserSessionManager) component.provider25.get());
            // Six providers, starting with connectivity and the session manager and ending with
            // TripRepository and then the scheduler.
            case 43:
                return new TripHistoryViewModel(
                        (ConnectivityState) component.provider18.get(),
                        (UserSessionManager) component.provider25.get(),
                        (AuthErrorHandler) component.provider26.get(),
                        (ConfigRepository) component.provider9.get(),
                        (TripRepository) component.provider1.get(),
                        (SchedulerProvider) component.provider15.get());
            case 44:
                return new TripStateIllustrationViewModel();
            // Cases 45 and 48 take exactly the same four providers in the same order: 23, 15, 5
            // and 1. Swapping their case numbers would compile and build the other class without
            // any error.
            case 45:
                return new TripStatePhysicalDockActionViewModel(
                        (StationRepository) component.provider23.get(),
                        (SchedulerProvider) component.provider15.get(),
                        (SystemMetadataRepository) component.provider5.get(),
                        (TripRepository) component.provider1.get());
            // Index 46 takes the first three of those four providers and omits TripRepository.
            case 46:
                return new TripStateStartingViewModel(
                        (StationRepository) component.provider23.get(),
                        (SchedulerProvider) component.provider15.get(),
                        (SystemMetadataRepository) component.provider5.get());
            // Eight providers. The session manager comes before TripRepository here, the reverse
            // of the order used in cases 39, 49 and 51.
            case 47:
                return new TripStateSummaryViewModel(
                        (ConnectivityState) component.provider18.get(),
                        (PaymentRepository) component.provider37.get(),
                        (StationRepository) component.provider23.get(),
                        (SchedulerProvider) component.provider15.get(),
                        (CurrencyFormatter) component.provider13.get(),
                        (SystemMetadataRepository) component.provider5.get(),
                        (UserSessionManager) component.provider25.get(),
                        (TripRepository) component.provider1.get());
            // Same argument list as case 45, so the two cases differ only in the constructed
            // class.
            case 48:
                return new TripStateVirtualDockActionViewModel(
                        (StationRepository) component.provider23.get(),
                        (SchedulerProvider) component.provider15.get(),
                        (SystemMetadataRepository) component.provider5.get(),
                        (TripRepository) component.provider1.get());
            // Third view model built from the Application, with the same lookup and null check as
            // cases 8 and 9.
            case 49: {
                // The Application is the only argument here that does not come from a providerN
                // field. The other thirteen do.
                Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationModule);
                Preconditions.checkNotNull(application);
                // Fourteen parameters, many of them repository or formatter types that sit next to
                // each other. Any reordering of TripViewModel's constructor has to be mirrored
                // here argument by argument.
                return new TripViewModel(
                        application,
                        (ConnectivityState) component.provider18.get(),
                        (SharedPreferences) component.provider34.get(),
                        (AnalyticsEventLogger) component.provider10.get(),
                        (UserLocationHolder) component.provider24.get(),
                        (StationRepository) component.provider23.get(),
                        (FeatureToggleRepository) component.provider29.get(),
                        (AuthErrorHandler) component.provider26.get(),
                        (SchedulerProvider) component.provider15.get(),
                        (ProductCache) component.provider12.get(),
                        (SystemMetadataRepository) component.provider5.get(),
                        (TripRepository) component.provider1.get(),
                        (UserSessionManager) component.provider25.get(),
                        (CurrencyFormatter) component.provider13.get());
            }
            // Nine arguments. StationRepository2 is used but not StationRepository, and
            // HomeViewModel is requested after six other providers.
            case 50:
                // Also takes HomeViewModel from provider40, as MapViewModel does in case 10.
                return new VehicleBottomSheetViewModel(
                        (ConnectivityState) component.provider18.get(),
                        (UserLocationHolder) component.provider24.get(),
                        (StationRepository2) component.provider38.get(),
                        (SystemMetadataRepository) component.provider5.get(),
                        (FeatureToggleRepository) component.provider29.get(),
                        (UserSessionManager) component.provider25.get(),
                        (HomeViewModel) component.provider40.get(),
                        (CurrencyFormatter) component.provider13.get(),
                        (SchedulerProvider) component.provider15.get());
            // Thirteen arguments from thirteen distinct providers. provider23 is called fourth and
            // provider38 eleventh.
            case 51:
                // The longest argument list after TripViewModel. StationRepository and
                // StationRepository2 are both passed, from provider23 and provider38, and they are
                // not interchangeable.
                return new VehicleDetailsViewModel(
                        (ConnectivityState) component.provider18.get(),
                        (AnalyticsEventLogger) component.provider10.get(),
                        (UserLocationHolder) component.provider24.get(),
                        (StationRepository) component.provider23.get(),
                        (AuthErrorHandler) component.provider26.get(),
                        (SchedulerProvider) component.provider15.get(),
                        (ProductCache) component.provider12.get(),
                        (SystemMetadataRepository) component.provider5.get(),
                        (TripRepository) component.provider1.get(),
                        (UserSessionManager) component.provider25.get(),
                        (StationRepository2) component.provider38.get(),
                        (FeatureToggleRepository) component.provider29.get(),
                        (CurrencyFormatter) component.provider13.get());
            // Cases 52 and 53 both begin with PurchaseRepository and end with the scheduler. Case
            // 52 adds the event logger between them.
            case 52:
                return new VoucherCodeInputViewModel(
                        (PurchaseRepository) component.provider35.get(),
                        (AnalyticsEventLogger) component.provider10.get(),
                        (SchedulerProvider) component.provider15.get());
            case 53:
                return new VoucherCodeValidViewModel(
                        (PurchaseRepository) component.provider35.get(),
                        (SchedulerProvider) component.provider15.get());
            // Index 54 takes the session manager, the currency formatter and the scheduler. Case
            // 55 also reads all three, but places the scheduler before the formatter.
            case 54:
                return new WalletTopUpSuccessViewModel(
                        (UserSessionManager) component.provider25.get(),
                        (CurrencyFormatter) component.provider13.get(),
                        (SchedulerProvider) component.provider15.get());
            // WalletRepository comes first here and in case 56, but fifth in case 22.
            case 55:
                return new WalletTopUpViewModel(
                        (WalletRepository) component.provider41.get(),
                        (UserSessionManager) component.provider25.get(),
                        (PaymentRepository) component.provider37.get(),
                        (AnalyticsEventLogger) component.provider10.get(),
                        (SchedulerProvider) component.provider15.get(),
                        (CurrencyFormatter) component.provider13.get(),
                        (SystemMetadataRepository) component.provider5.get());
            // Index 56 needs only the wallet repository and the currency formatter, the shortest
            // of the three wallet cases.
            case 56:
                return new WalletTransactionsViewModel(
                        (WalletRepository) component.provider41.get(),
                        (CurrencyFormatter) component.provider13.get());
            // The DataStore cast is to the raw type, so the runtime check only confirms that
            // provider17 returned some DataStore, not what it stores. This is the only case that
            // reads provider17.
            case 57:
                return new WelcomeViewModel(
                        (ConnectivityState) component.provider18.get(),
                        (SystemMetadataRepository) component.provider5.get(),
                        (DataStore) component.provider17.get(),
                        (ClientState) component.provider20.get());
            // Reached only when index is outside 0 through 57. The AssertionError carries the
            // offending index as its message, which makes a mismatched number easy to identify.
            // Nothing is returned or constructed in that case.
            default:
                // AssertionError(int) turns the index into its text, so index 58 gives the message
                // "58". It is an Error, not an Exception, so handlers that catch Exception do not
                // stop it.
                throw new AssertionError(index);
        }
    }
}
