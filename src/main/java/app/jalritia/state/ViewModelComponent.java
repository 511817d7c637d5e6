/*
 * Supplies the view model factories for one SavedStateHandle. The constructor makes 58
 * ViewModelFactoryProvider2 slots, numbered 0 to 57; each holds the app component, this component
 * and its number. getHiltViewModelMap keys each slot by the fully qualified name of one view model
 * class. HiltViewModelFactory reaches that map through the entry point this class implements,
 * looks up the requested class name and calls get() on the slot it finds. The handle passed in is
 * kept in a public field next to the slots.
 */
package app.jalritia.state;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.MapBuilder;
import java.util.Map;
import javax.inject.Provider;

public final class ViewModelComponent implements dagger.hilt.android.components.ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * Holds the SavedStateHandle given to the constructor, under the field name viewModelStore. It
     * is set once and never replaced; every slot receives this component, which holds it.
     */
    public final androidx.lifecycle.SavedStateHandle viewModelStore;
    /**
     * screenSlot<n> holds the provider made with number n. All slots get the same two components,
     * so the number is the only thing that tells one slot from another.
     */
    public final ViewModelFactoryProvider2 screenSlot0;
    public final ViewModelFactoryProvider2 screenSlot1;
    public final ViewModelFactoryProvider2 screenSlot10;
    public final ViewModelFactoryProvider2 screenSlot11;
    public final ViewModelFactoryProvider2 screenSlot12;
    public final ViewModelFactoryProvider2 screenSlot13;
    public final ViewModelFactoryProvider2 screenSlot14;
    public final ViewModelFactoryProvider2 screenSlot15;
    public final ViewModelFactoryProvider2 screenSlot16;
    public final ViewModelFactoryProvider2 screenSlot17;
    public final ViewModelFactoryProvider2 screenSlot18;
    public final ViewModelFactoryProvider2 screenSlot19;
    public final ViewModelFactoryProvider2 screenSlot2;
    public final ViewModelFactoryProvider2 screenSlot20;
    public final ViewModelFactoryProvider2 screenSlot21;
    public final ViewModelFactoryProvider2 screenSlot22;
    public final ViewModelFactoryProvider2 screenSlot23;
    public final ViewModelFactoryProvider2 screenSlot24;
    public final ViewModelFactoryProvider2 screenSlot25;
    public final ViewModelFactoryProvider2 screenSlot26;
    public final ViewModelFactoryProvider2 screenSlot27;
    public final ViewModelFactoryProvider2 screenSlot28;
    public final ViewModelFactoryProvider2 screenSlot29;
    public final ViewModelFactoryProvider2 screenSlot3;
    public final ViewModelFactoryProvider2 screenSlot30;
    public final ViewModelFactoryProvider2 screenSlot31;
    public final ViewModelFactoryProvider2 screenSlot32;
    public final ViewModelFactoryProvider2 screenSlot33;
    public final ViewModelFactoryProvider2 screenSlot34;
    public final ViewModelFactoryProvider2 screenSlot35;
    public final ViewModelFactoryProvider2 screenSlot36;
    public final ViewModelFactoryProvider2 screenSlot37;
    public final ViewModelFactoryProvider2 screenSlot38;
    public final ViewModelFactoryProvider2 screenSlot39;
    public final ViewModelFactoryProvider2 screenSlot4;
    public final ViewModelFactoryProvider2 screenSlot40;
    public final ViewModelFactoryProvider2 screenSlot41;
    public final ViewModelFactoryProvider2 screenSlot42;
    public final ViewModelFactoryProvider2 screenSlot43;
    public final ViewModelFactoryProvider2 screenSlot44;
    public final ViewModelFactoryProvider2 screenSlot45;
    public final ViewModelFactoryProvider2 screenSlot46;
    public final ViewModelFactoryProvider2 screenSlot47;
    public final ViewModelFactoryProvider2 screenSlot48;
    public final ViewModelFactoryProvider2 screenSlot49;
    public final ViewModelFactoryProvider2 screenSlot5;
    public final ViewModelFactoryProvider2 screenSlot50;
    public final ViewModelFactoryProvider2 screenSlot51;
    public final ViewModelFactoryProvider2 screenSlot52;
    public final ViewModelFactoryProvider2 screenSlot53;
    public final ViewModelFactoryProvider2 screenSlot54;
    public final ViewModelFactoryProvider2 screenSlot55;
    public final ViewModelFactoryProvider2 screenSlot56;
    public final ViewModelFactoryProvider2 screenSlot57;
    public final ViewModelFactoryProvider2 screenSlot6;
    public final ViewModelFactoryProvider2 screenSlot7;
    public final ViewModelFactoryProvider2 screenSlot8;
    public final ViewModelFactoryProvider2 screenSlot9;

    /**
     * Builds all 58 slots at once, whichever view model is later requested, and every slot holds
     * the same AppComponent.
     */
    public ViewModelComponent(AppComponent appComponent, ApplicationComponentImpl applicationComponentImpl, androidx.lifecycle.SavedStateHandle viewModelStore) {
        this.viewModelStore = viewModelStore;
        // Numbers run from 0 to 57 without gaps, and each field name's number matches the number
        // passed here. The map below pairs each class name with one of these fields.
        this.screenSlot0 = new ViewModelFactoryProvider2(appComponent, this, 0);
        this.screenSlot1 = new ViewModelFactoryProvider2(appComponent, this, 1);
        this.screenSlot2 = new ViewModelFactoryProvider2(appComponent, this, 2);
        this.screenSlot3 = new ViewModelFactoryProvider2(appComponent, this, 3);
        this.screenSlot4 = new ViewModelFactoryProvider2(appComponent, this, 4);
        this.screenSlot5 = new ViewModelFactoryProvider2(appComponent, this, 5);
        this.screenSlot6 = new ViewModelFactoryProvider2(appComponent, this, 6);
        this.screenSlot7 = new ViewModelFactoryProvider2(appComponent, this, 7);
        this.screenSlot8 = new ViewModelFactoryProvider2(appComponent, this, 8);
        this.screenSlot9 = new ViewModelFactoryProvider2(appComponent, this, 9);
        this.screenSlot10 = new ViewModelFactoryProvider2(appComponent, this, 10);
        this.screenSlot11 = new ViewModelFactoryProvider2(appComponent, this, 11);
        this.screenSlot12 = new ViewModelFactoryProvider2(appComponent, this, 12);
        this.screenSlot13 = new ViewModelFactoryProvider2(appComponent, this, 13);
        this.screenSlot14 = new ViewModelFactoryProvider2(appComponent, this, 14);
        this.screenSlot15 = new ViewModelFactoryProvider2(appComponent, this, 15);
        this.screenSlot16 = new ViewModelFactoryProvider2(appComponent, this, 16);
        this.screenSlot17 = new ViewModelFactoryProvider2(appComponent, this, 17);
        this.screenSlot18 = new ViewModelFactoryProvider2(appComponent, this, 18);
        this.screenSlot19 = new ViewModelFactoryProvider2(appComponent, this, 19);
        this.screenSlot20 = new ViewModelFactoryProvider2(appComponent, this, 20);
        this.screenSlot21 = new ViewModelFactoryProvider2(appComponent, this, 21);
        this.screenSlot22 = new ViewModelFactoryProvider2(appComponent, this, 22);
        this.screenSlot23 = new ViewModelFactoryProvider2(appComponent, this, 23);
        this.screenSlot24 = new ViewModelFactoryProvider2(appComponent, this, 24);
        this.screenSlot25 = new ViewModelFactoryProvider2(appComponent, this, 25);
        this.screenSlot26 = new ViewModelFactoryProvider2(appComponent, this, 26);
        this.screenSlot27 = new ViewModelFactoryProvider2(appComponent, this, 27);
        this.screenSlot28 = new ViewModelFactoryProvider2(appComponent, this, 28);
        this.screenSlot29 = new ViewModelFactoryProvider2(appComponent, this, 29);
        this.screenSlot30 = new ViewModelFactoryProvider2(appComponent, this, 30);
        this.screenSlot31 = new ViewModelFactoryProvider2(appComponent, this, 31);
        this.screenSlot32 = new ViewModelFactoryProvider2(appComponent, this, 32);
        this.screenSlot33 = new ViewModelFactoryProvider2(appComponent, this, 33);
        this.screenSlot34 = new ViewModelFactoryProvider2(appComponent, this, 34);
        this.screenSlot35 = new ViewModelFactoryProvider2(appComponent, this, 35);
        this.screenSlot36 = new ViewModelFactoryProvider2(appComponent, this, 36);
        this.screenSlot37 = new ViewModelFactoryProvider2(appComponent, this, 37);
        this.screenSlot38 = new ViewModelFactoryProvider2(appComponent, this, 38);
        this.screenSlot39 = new ViewModelFactoryProvider2(appComponent, this, 39);
        this.screenSlot40 = new ViewModelFactoryProvider2(appComponent, this, 40);
        this.screenSlot41 = new ViewModelFactoryProvider2(appComponent, this, 41);
        this.screenSlot42 = new ViewModelFactoryProvider2(appComponent, this, 42);
        this.screenSlot43 = new ViewModelFactoryProvider2(appComponent, this, 43);
        this.screenSlot44 = new ViewModelFactoryProvider2(appComponent, this, 44);
        this.screenSlot45 = new ViewModelFactoryProvider2(appComponent, this, 45);
        this.screenSlot46 = new ViewModelFactoryProvider2(appComponent, this, 46);
        this.screenSlot47 = new ViewModelFactoryProvider2(appComponent, this, 47);
        this.screenSlot48 = new ViewModelFactoryProvider2(appComponent, this, 48);
        this.screenSlot49 = new ViewModelFactoryProvider2(appComponent, this, 49);
        this.screenSlot50 = new ViewModelFactoryProvider2(appComponent, this, 50);
        this.screenSlot51 = new ViewModelFactoryProvider2(appComponent, this, 51);
        this.screenSlot52 = new ViewModelFactoryProvider2(appComponent, this, 52);
        this.screenSlot53 = new ViewModelFactoryProvider2(appComponent, this, 53);
        this.screenSlot54 = new ViewModelFactoryProvider2(appComponent, this, 54);
        this.screenSlot55 = new ViewModelFactoryProvider2(appComponent, this, 55);
        this.screenSlot56 = new ViewModelFactoryProvider2(appComponent, this, 56);
        this.screenSlot57 = new ViewModelFactoryProvider2(appComponent, this, 57);
    }

    /**
     * Slot i under key i of ActivityComponentImpl's key set: the name of the view model class it
     * builds.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // Presized for 58 entries, matching the 58 puts below. Adding a view model takes a new
        // slot field, a constructor line with number 58, a put here and this count raised to 59. A
        // new map is built on each call, but the values put in are the same slot objects each
        // time. All keys are distinct, so each slot is reachable by exactly one name.
        MapBuilder<String, Provider<ViewModel>> map = MapBuilder.newMapBuilder(58);
        // Keys are fully qualified class names and must match the view model's class name exactly;
        // a misspelled key is never matched by a lookup.
        map.put("no.talrebex.jalritia.ui.about.AboutViewModel", screenSlot0);
        map.put("no.talrebex.jalritia.ui.profile.deactivate.AccountDeactivationViewModel", screenSlot1);
        map.put("no.talrebex.jalritia.ui.purchase.BeforeYouPayViewModel", screenSlot2);
        map.put("no.talrebex.jalritia.ui.purchase.BeforeYouRedeemViewModel", screenSlot3);
        map.put("no.talrebex.jalritia.ui.profile.CurrentSubscriptionViewModel", screenSlot4);
        map.put("no.talrebex.jalritia.ui.emailconfirmation.EmailConfirmationViewModel", screenSlot5);
        map.put("no.talrebex.jalritia.ui.profile.payments.InvoicesViewModel", screenSlot6);
        map.put("no.talrebex.jalritia.ui.location.LocationConsentViewModel", screenSlot7);
        map.put("no.talrebex.jalritia.ui.location.LocationViewModel", screenSlot8);
        map.put("no.talrebex.jalritia.ui.main.MainViewModel", screenSlot9);
        map.put("no.talrebex.jalritia.ui.map.MapViewModel", screenSlot10);
        map.put("no.talrebex.jalritia.ui.profile.partner.BelnoVioCardViewModel", screenSlot11);
        map.put("no.talrebex.jalritia.ui.partner.obos.ObosShareDayPassViewModel", screenSlot12);
        map.put("no.talrebex.jalritia.ui.partner.obos.ObosViewModel", screenSlot13);
        map.put("no.talrebex.jalritia.ui.onboarding.profiledata.OnboardingProfileBirthDateViewModel", screenSlot14);
        map.put("no.talrebex.jalritia.ui.onboarding.profiledata.OnboardingProfileDataViewModel", screenSlot15);
        map.put("no.talrebex.jalritia.ui.onboarding.profiledata.OnboardingProfileEmailViewModel", screenSlot16);
        map.put("no.talrebex.jalritia.ui.onboarding.profiledata.OnboardingProfileGenderViewModel", screenSlot17);
        map.put("no.talrebex.jalritia.ui.onboarding.profiledata.OnboardingProfileNameViewModel", screenSlot18);
        map.put("no.talrebex.jalritia.ui.onboarding.profiledata.OnboardingProfilePostalCodeViewModel", screenSlot19);
        map.put("no.talrebex.jalritia.ui.onboarding.OnboardingViewModel", screenSlot20);
        map.put("no.talrebex.jalritia.ui.profile.payments.OrdersInfoViewModel", screenSlot21);
        map.put("no.talrebex.jalritia.ui.profile.payments.PaymentMethodViewModel", screenSlot22);
        map.put("no.talrebex.jalritia.ui.payment.PaymentWebViewModel", screenSlot23);
        map.put("no.talrebex.jalritia.ui.profile.payments.PaymentWrapperViewModel", screenSlot24);
        map.put("no.talrebex.jalritia.ui.custom.PaymentsBottomSheetViewModel", screenSlot25);
        map.put("no.talrebex.jalritia.ui.authentication.phone.PhoneAuthViewModel", screenSlot26);
        map.put("no.talrebex.jalritia.ui.infoscreens.PrePauseInfoViewModel", screenSlot27);
        map.put("no.talrebex.jalritia.ui.purchase.ProductDetailsViewModel", screenSlot28);
        map.put("no.talrebex.jalritia.ui.purchase.ProductsViewModel", screenSlot29);
        map.put("no.talrebex.jalritia.ui.profile.edit.ProfileEditViewModel", screenSlot30);
        map.put("no.talrebex.jalritia.ui.profile.notifications.ProfileNotificationsViewModel", screenSlot31);
        map.put("no.talrebex.jalritia.ui.profile.ProfileViewModel", screenSlot32);
        map.put("no.talrebex.jalritia.ui.purchase.PurchasePartnerViewModel", screenSlot33);
        map.put("no.talrebex.jalritia.ui.melnotix.MelnoTixViewModel", screenSlot34);
        map.put("no.talrebex.jalritia.ui.reservation.ReservationViewModel", screenSlot35);
        map.put("no.talrebex.jalritia.ui.authentication.phone.SelectCountryCodeViewModel", screenSlot36);
        map.put("no.talrebex.jalritia.ui.authentication.smscode.SmsOtpAuthViewModel", screenSlot37);
        // Example: a request for SplashViewModel finds this key and receives screenSlot38, the
        // provider made with number 38.
        map.put("no.talrebex.jalritia.ui.splash.SplashViewModel", screenSlot38);
        map.put("no.talrebex.jalritia.ui.station.detail.StationDetailsViewModel", screenSlot39);
        map.put("no.talrebex.jalritia.ui.station.list.StationsFilterViewModel", screenSlot40);
        map.put("no.talrebex.jalritia.ui.station.list.StationsListViewModel", screenSlot41);
        map.put("no.talrebex.jalritia.ui.terms.TermsUpdatedViewModel", screenSlot42);
        map.put("no.talrebex.jalritia.ui.triphistory.TripHistoryViewModel", screenSlot43);
        map.put("no.talrebex.jalritia.ui.trip.TripStateIllustrationViewModel", screenSlot44);
        map.put("no.talrebex.jalritia.ui.trip.TripStatePhysicalDockActionViewModel", screenSlot45);
        map.put("no.talrebex.jalritia.ui.trip.TripStateStartingViewModel", screenSlot46);
        map.put("no.talrebex.jalritia.ui.trip.TripStateSummaryViewModel", screenSlot47);
        map.put("no.talrebex.jalritia.ui.trip.TripStateVirtualDockActionViewModel", screenSlot48);
        map.put("no.talrebex.jalritia.ui.trip.TripViewModel", screenSlot49);
        map.put("no.talrebex.jalritia.ui.vehicle.VehicleBottomSheetViewModel", screenSlot50);
        map.put("no.talrebex.jalritia.ui.vehicle.VehicleDetailsViewModel", screenSlot51);
        map.put("no.talrebex.jalritia.ui.purchase.VoucherCodeInputViewModel", screenSlot52);
        map.put("no.talrebex.jalritia.ui.purchase.VoucherCodeValidViewModel", screenSlot53);
        map.put("no.talrebex.jalritia.ui.profile.wallet.WalletTopUpSuccessViewModel", screenSlot54);
        map.put("no.talrebex.jalritia.ui.profile.wallet.WalletTopUpViewModel", screenSlot55);
        map.put("no.talrebex.jalritia.ui.profile.payments.WalletTransactionsViewModel", screenSlot56);
        map.put("no.talrebex.jalritia.ui.authentication.welcome.WelcomeViewModel", screenSlot57);
        // MapBuilder.build returns an unmodifiable map, so callers cannot add or remove view
        // models through the result.
        return map.build();
    }
}
