/*
 * Builds the activity-level dependency graph object, which hands out fragment components and the
 * view model factory factory. ApplicationComponentImpl's activity builder creates it with the
 * shared AppComponent and that parent, and both are kept in final fields. Fragment components
 * receive AppComponent plus this object, while the view model builder receives AppComponent plus
 * the parent. getHiltInternalFactoryFactory rebuilds its 58-name set on every call, and every
 * ViewModelComponentImpl forwards to it as well. No mutable state is kept, so calls need no
 * particular order.
 */
package app.jalritia.state;

import androidx.fragment.app.Fragment;
import app.main.actions.MainActivityComponent;
import app.onboarding.OnboardingComponent;
import app.profile.ProfileActivityComponent;
import app.splash.SplashComponent;
import app.webview.WebviewComponent;
import com.google.common.collect.ImmutableSet;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Implementing all these entry-point interfaces lets one instance answer for each of them, and
 * they all share the fields below.
 */
public final class ActivityComponentImpl implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent, MainActivityComponent, OnboardingComponent, ProfileActivityComponent, SplashComponent, WebviewComponent {
    /**
     * Self-reference read inside the anonymous builder below, so that each fragment component it
     * builds is tied to this activity component.
     */
    public final ActivityComponentImpl activityComponentImpl = this;
    /**
     * Application-wide graph, passed unchanged to every fragment component and view model builder
     * created here.
     */
    public final AppComponent appComponent;
    /**
     * Holds the parent ApplicationComponentImpl. It is read only by the view model builder at the
     * end of getHiltInternalFactoryFactory.
     */
    public final ApplicationComponentImpl activityComponent;

    /**
     * ApplicationComponentImpl's activity builder calls this with its AppComponent and itself.
     * Neither argument is checked for null.
     */
    public ActivityComponentImpl(AppComponent appComponent, ApplicationComponentImpl applicationComponentImpl) {
        this.appComponent = appComponent;
        this.activityComponent = applicationComponentImpl;
    }

    /**
     * The fragment itself is not kept: no binding of the fragment component reads it.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Each call yields a new builder with no fields of its own, so builders never share state
        // across fragments.
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                // Returns the same builder so that fragment(...).build() can be chained.
                return this;
            }

            @Override
            public FragmentComponent build() {
                // Every build() makes a new ViewModelComponentImpl. Two builds from one builder
                // therefore give two distinct components that still share appComponent and this
                // activity component.
                return new ViewModelComponentImpl(appComponent, activityComponentImpl);
            }
        };
    }

    /**
     * Builds the internal factory factory from the set of view model class names plus a builder over both
     * components. Each call allocates a fresh array and set.
     */
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // View model class names handed to the view model factory
        String[] remainingKeys = {"no.talrebex.jalritia.ui.profile.payments.InvoicesViewModel",
                "no.talrebex.jalritia.ui.location.LocationConsentViewModel",
                "no.talrebex.jalritia.ui.location.LocationViewModel",
                "no.talrebex.jalritia.ui.main.MainViewModel",
                "no.talrebex.jalritia.ui.map.MapViewModel",
                "no.talrebex.jalritia.ui.profile.partner.BelnoVioCardViewModel",
                "no.talrebex.jalritia.ui.partner.obos.ObosShareDayPassViewModel",
                "no.talrebex.jalritia.ui.partner.obos.ObosViewModel",
                "no.talrebex.jalritia.ui.onboarding.profiledata.OnboardingProfileBirthDateViewModel",
                "no.talrebex.jalritia.ui.onboarding.profiledata.OnboardingProfileDataViewModel",
                "no.talrebex.jalritia.ui.onboarding.profiledata.OnboardingProfileEmailViewModel",
                "no.talrebex.jalritia.ui.onboarding.profiledata.OnboardingProfileGenderViewModel",
                "no.talrebex.jalritia.ui.onboarding.profiledata.OnboardingProfileNameViewModel",
                "no.talrebex.jalritia.ui.onboarding.profiledata.OnboardingProfilePostalCodeViewModel",
                "no.talrebex.jalritia.ui.onboarding.OnboardingViewModel",
                "no.talrebex.jalritia.ui.profile.payments.OrdersInfoViewModel",
                "no.talrebex.jalritia.ui.profile.payments.PaymentMethodViewModel",
                "no.talrebex.jalritia.ui.payment.PaymentWebViewModel",
                "no.talrebex.jalritia.ui.profile.payments.PaymentWrapperViewModel",
                "no.talrebex.jalritia.ui.custom.PaymentsBottomSheetViewModel",
                "no.talrebex.jalritia.ui.authentication.phone.PhoneAuthViewModel",
                "no.talrebex.jalritia.ui.infoscreens.PrePauseInfoViewModel",
                "no.talrebex.jalritia.ui.purchase.ProductDetailsViewModel",
                "no.talrebex.jalritia.ui.purchase.ProductsViewModel",
                "no.talrebex.jalritia.ui.profile.edit.ProfileEditViewModel",
                "no.talrebex.jalritia.ui.profile.notifications.ProfileNotificationsViewModel",
                "no.talrebex.jalritia.ui.profile.ProfileViewModel",
                "no.talrebex.jalritia.ui.purchase.PurchasePartnerViewModel",
                "no.talrebex.jalritia.ui.melnotix.MelnoTixViewModel",
                "no.talrebex.jalritia.ui.reservation.ReservationViewModel",
                "no.talrebex.jalritia.ui.authentication.phone.SelectCountryCodeViewModel",
                "no.talrebex.jalritia.ui.authentication.smscode.SmsOtpAuthViewModel",
                "no.talrebex.jalritia.ui.splash.SplashViewModel",
                "no.talrebex.jalritia.ui.station.detail.StationDetailsViewModel",
                "no.talrebex.jalritia.ui.station.list.StationsFilterViewModel",
                "no.talrebex.jalritia.ui.station.list.StationsListViewModel",
                "no.talrebex.jalritia.ui.terms.TermsUpdatedViewModel",
                "no.talrebex.jalritia.ui.triphistory.TripHistoryViewModel",
                "no.talrebex.jalritia.ui.trip.TripStateIllustrationViewModel",
                "no.talrebex.jalritia.ui.trip.TripStatePhysicalDockActionViewModel",
                "no.talrebex.jalritia.ui.trip.TripStateStartingViewModel",
                "no.talrebex.jalritia.ui.trip.TripStateSummaryViewModel",
                "no.talrebex.jalritia.ui.trip.TripStateVirtualDockActionViewModel",
                "no.talrebex.jalritia.ui.trip.TripViewModel",
                "no.talrebex.jalritia.ui.vehicle.VehicleBottomSheetViewModel",
                "no.talrebex.jalritia.ui.vehicle.VehicleDetailsViewModel",
                "no.talrebex.jalritia.ui.purchase.VoucherCodeInputViewModel",
                "no.talrebex.jalritia.ui.purchase.VoucherCodeValidViewModel",
                "no.talrebex.jalritia.ui.profile.wallet.WalletTopUpSuccessViewModel",
                "no.talrebex.jalritia.ui.profile.wallet.WalletTopUpViewModel",
                "no.talrebex.jalritia.ui.profile.payments.WalletTransactionsViewModel",
                "no.talrebex.jalritia.ui.authentication.welcome.WelcomeViewModel"};
        // Size is 6 names set directly plus 52 copied, so 6 + 52 = 58. Adding a view model means
        // raising 52 and 58 together.
        Object[] keys = new Object[58];
        // Slots 0 to 5 are filled by index before the copy. The copy starts at slot 6, so it
        // overwrites none of them.
        keys[0] = "no.talrebex.jalritia.ui.about.AboutViewModel";
        keys[1] = "no.talrebex.jalritia.ui.profile.deactivate.AccountDeactivationViewModel";
        keys[2] = "no.talrebex.jalritia.ui.purchase.BeforeYouPayViewModel";
        keys[3] = "no.talrebex.jalritia.ui.purchase.BeforeYouRedeemViewModel";
        keys[4] = "no.talrebex.jalritia.ui.profile.CurrentSubscriptionViewModel";
        keys[5] = "no.talrebex.jalritia.ui.emailconfirmation.EmailConfirmationViewModel";
        // Copies all 52 entries of remainingKeys into slots 6 to 57. A length above 52 would throw
        // IndexOutOfBoundsException. A shorter one would leave null slots, which Guava's
        // ImmutableSet.copyOf rejects with a NullPointerException. A repeated name is silently
        // dropped by the set, so it shrinks without any error.
        System.arraycopy(remainingKeys, 0, keys, 6, 52);
        // keys.length must equal the number of filled slots.
        ImmutableSet keySet = ImmutableSet.copyOf(keys);
        // The builder receives appComponent and the parent ApplicationComponentImpl, not this
        // activity component.
        ViewModelComponentBuilderImpl builder = new ViewModelComponentBuilderImpl(this.appComponent, this.activityComponent);
        // Hilt's factory uses the name set to decide which view model classes it creates through
        // the builder.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keySet, builder);
    }
}
