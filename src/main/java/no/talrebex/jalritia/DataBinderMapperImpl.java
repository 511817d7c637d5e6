/*
 * Creates Android data binding objects for the app's layouts. A layout resource id is turned into
 * a small local code through layoutCodes. That code selects a switch case, which checks the root
 * view's tag and then builds the matching binding class. The single-view getDataBinder handles
 * every registered layout, while the View[] overload handles only the two layouts whose bindings
 * take an array of root views. getLayoutId runs the reverse lookup from a root tag string to a
 * layout id, and convertBrIdToString turns a BR field value back into its field name. Both reverse
 * tables live in nested holder classes, so they are filled on first use, and collectDependencies
 * supplies the base adapters mapper alongside this one.
 */
package no.talrebex.jalritia;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.BindingMapping;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import app.ui.binding.DrawerSwitchesBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.AboutBindingImpl;
import app.ui.binding.BeforeYouPayBindingImpl;
import app.ui.binding.BeforeYouRedeemBindingImpl;
import app.ui.binding.ActionPanelBinding;
import app.ui.binding.FragmentContainerBinding;
import app.ui.binding.InputDialogBindingImpl;
import app.ui.binding.InvoicesBindingImpl;
import app.ui.binding.MainActivityBindingImpl;
import app.ui.binding.MapFragmentBinding;
import app.ui.binding.BackgroundTextBinding;
import app.ui.binding.ImageIconBindingImpl;
import app.ui.binding.BelnoVioCardBinding2;
import app.ui.binding.ObosPartnerBinding;
import app.ui.binding.ObosShareDayPassBinding;
import app.ui.binding.OnboardingBirthDateBinding;
import app.ui.binding.OnboardingEmailBinding;
import app.ui.binding.OnboardingFragmentBindingImpl;
import app.ui.binding.OnboardingGenderBinding;
import app.ui.binding.OnboardingProfileDataBinding;
import app.ui.binding.OnboardingProfileNameBindingImpl;
import app.ui.binding.OnboardingProfilePostalCodeBindingImpl;
import app.ui.binding.OrdersInfoBinding2;
import app.ui.binding.PaymentBannersBinding;
import app.ui.binding.RecyclerListBindingImpl;
import app.ui.binding.PhoneAuthBinding2;
import app.ui.binding.PriceMatrixBinding;
import app.ui.binding.ProductDetailsBindingImpl;
import app.ui.binding.ProductsFragmentBindingImpl;
import app.ui.binding.ProfileEditBinding2;
import app.ui.binding.ProfileFragmentBindingImpl;
import app.ui.binding.RecentAccountDeactivationBinding;
import app.ui.binding.ReportDamageBinding;
import app.ui.binding.ReservationBinding;
import app.ui.binding.SmsOtpFragmentBinding;
import app.ui.binding.StationDetailsBindingImpl;
import app.ui.binding.StationsListBinding2;
import app.ui.binding.SubscriptionCardBinding;
import app.ui.binding.SubscriptionOrderItemLayoutBinding;
import app.ui.binding.TermsUpdatedBindingImpl;
import app.ui.binding.TextBindingImpl;
import app.ui.binding.ToolbarButtonsBindingImpl;
import app.ui.binding.TripFragmentBinding;
import app.ui.binding.TripHistoryBinding2;
import app.ui.binding.TripPhysicalDockActionBinding;
import app.ui.binding.TripStartingBindingImpl;
import app.ui.binding.TripStateDockActionBinding;
import app.ui.binding.TripStateIllustrationBinding;
import app.ui.binding.TripStateSummaryBinding;
import app.ui.binding.TwoLineTextBinding;
import app.ui.binding.BalanceBinding;
import app.ui.binding.VehicleBottomSheetBinding2;
import app.ui.binding.VehicleDetailsBindingImpl;
import app.ui.binding.VehicleItemBinding;
import app.ui.binding.TintedIconBinding;
import app.ui.binding.TintedImageBinding;
import app.ui.binding.ContentDescriptionBinding;
import app.ui.binding.VoucherCodeInputBindingImpl;
import app.ui.binding.VoucherCodeValidBindingImpl;
import app.ui.binding.PurchaseSummaryBinding;
import app.ui.binding.WalletTopUpBindingImpl;
import app.ui.binding.WalletTopUpSuccessBindingImpl;
import app.ui.binding.WalletTransactionItemBinding;
import app.ui.binding.WalletTransactionsBinding2;
import app.ui.binding.WebViewToolbarBindingImpl;

import no.talrebex.jalritia.ui.profile.payments.CardBannerView;
import no.talrebex.jalritia.ui.profile.payments.WalletBannerView;
import no.talrebex.jalritia.ui.views.LoadingImageButton;

import util.StringConcatenator;

import androidx.viewbinding.ViewBindings;

/**
 * Every table here is static, so an instance carries no state of its own and all instances share
 * the same lookups.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout codes run from 1 to 64 with no gaps, and 0 is never used as a code.
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats any value that is not
   * above 0 as a layout this mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 2;

  private static final int LAYOUT_DIALOGOBOSDAYPASSSHARE = 3;

  private static final int LAYOUT_FRAGMENTABOUT = 4;

  private static final int LAYOUT_FRAGMENTACTIVERESERVATIONBANNER = 5;

  private static final int LAYOUT_FRAGMENTACTIVETRIPBANNER = 6;

  private static final int LAYOUT_FRAGMENTBEFOREYOUPAY = 7;

  private static final int LAYOUT_FRAGMENTBEFOREYOUREDEEM = 8;

  private static final int LAYOUT_FRAGMENTEMAILCONFIRMATION = 9;

  private static final int LAYOUT_FRAGMENTINVOICES = 10;

  private static final int LAYOUT_FRAGMENTMAP = 11;

  private static final int LAYOUT_FRAGMENTMILANATMDETAILS = 12;

  private static final int LAYOUT_FRAGMENTOBOS = 13;

  private static final int LAYOUT_FRAGMENTONBOARDINGPROFILEDATA = 14;

  private static final int LAYOUT_FRAGMENTONBOARDINGPROFILEDATABIRTHYEAR = 15;

  private static final int LAYOUT_FRAGMENTONBOARDINGPROFILEDATAEMAIL = 16;

  private static final int LAYOUT_FRAGMENTONBOARDINGPROFILEDATAGENDER = 17;

  private static final int LAYOUT_FRAGMENTONBOARDINGPROFILEDATANAME = 18;

  private static final int LAYOUT_FRAGMENTONBOARDINGPROFILEDATAPOSTALCODE = 19;

  private static final int LAYOUT_FRAGMENTORDERSINFO = 20;

  private static final int LAYOUT_FRAGMENTPAYMENTMETHOD = 21;

  private static final int LAYOUT_FRAGMENTPHONEAUTH = 22;

  private static final int LAYOUT_FRAGMENTPRODUCTDETAILS = 23;

  private static final int LAYOUT_FRAGMENTPRODUCTS = 24;

  private static final int LAYOUT_FRAGMENTPROFILE = 25;

  private static final int LAYOUT_FRAGMENTPROFILEEDIT = 26;

  private static final int LAYOUT_FRAGMENTPROFILENOTIFICATIONS = 27;

  private static final int LAYOUT_FRAGMENTRECENTACCOUNTDEACTIVATION = 28;

  private static final int LAYOUT_FRAGMENTREPORTDAMAGE = 29;

  private static final int LAYOUT_FRAGMENTSMSOTPAUTH = 30;

  private static final int LAYOUT_FRAGMENTSTATIONSLIST = 31;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONCARD = 32;

  private static final int LAYOUT_FRAGMENTTERMSUPDATED = 33;

  private static final int LAYOUT_FRAGMENTTRIPCOMMUNICATING = 34;

  private static final int LAYOUT_FRAGMENTTRIPHISTORY = 35;

  private static final int LAYOUT_FRAGMENTTRIPSTARTING = 36;

  private static final int LAYOUT_FRAGMENTTRIPSTATEILLUSTRATION = 37;

  private static final int LAYOUT_FRAGMENTTRIPSTATEPHYSICALDOCKACTION = 38;

  private static final int LAYOUT_FRAGMENTTRIPSTATESUMMARY = 39;

  private static final int LAYOUT_FRAGMENTTRIPSTATEVIRTUALDOCKACTION = 40;

  private static final int LAYOUT_FRAGMENTVEHICLEBOTTOMSHEET = 41;

  private static final int LAYOUT_FRAGMENTVEHICLEDETAILS = 42;

  private static final int LAYOUT_FRAGMENTVOUCHERCODEINPUT = 43;

  private static final int LAYOUT_FRAGMENTVOUCHERCODEVALID = 44;

  private static final int LAYOUT_FRAGMENTWALLETTOPUP = 45;

  private static final int LAYOUT_FRAGMENTWALLETTOPUPSUCCESS = 46;

  private static final int LAYOUT_FRAGMENTWALLETTRANSACTIONS = 47;

  private static final int LAYOUT_FRAGMENTWELCOME = 48;

  /**
   * Code 49 is one of the two codes that the View[] overload of getDataBinder also handles. Its
   * binding is built from an array of root views.
   */
  private static final int LAYOUT_FULLSCREENSTATIONINFO = 49;

  private static final int LAYOUT_LOCATIONPERMISSIONCONSENTACTIVITY = 50;

  private static final int LAYOUT_MAPMARKERLARGE = 51;

  private static final int LAYOUT_MAPMARKERSELECTED = 52;

  private static final int LAYOUT_PAYMENTMETHODBOTTOMSHEET = 53;

  private static final int LAYOUT_STATIONDETAILS = 54;

  private static final int LAYOUT_SUBSCRIPTIONORDERITEMLAYOUT = 55;

  private static final int LAYOUT_VEHICLEITEMLAYOUT = 56;

  private static final int LAYOUT_VEHICLEMARKERLARGE = 57;

  private static final int LAYOUT_VEHICLEMARKERSELECTED = 58;

  private static final int LAYOUT_VEHICLEMARKERSMALL = 59;

  private static final int LAYOUT_VIEWCARDBANNER = 60;

  private static final int LAYOUT_VIEWVEHICLEBATTERY = 61;

  /**
   * Code 62 is the second layout handled by both getDataBinder overloads. Like code 49, its
   * binding class takes a View[] rather than a single root.
   */
  private static final int LAYOUT_VIEWVEHICLECATEGORYPRICINGDETAILS = 62;

  private static final int LAYOUT_VIEWWALLETBANNER = 63;

  /**
   * 64 is both the highest code and the number of registered layouts. A new layout needs four
   * matching changes: a constant, a put in the static block below, a switch case, and a tag entry
   * in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_WALLETTRANSACTIONITEMLAYOUT = 64;
  /**
   * Maps a generated R.layout resource id to the local code above, and 64 is only the starting
   * capacity. Both getDataBinder overloads check this table first, so a layout with no entry here
   * returns null even if a switch case exists for its code.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(64);

  static {
    // Each layout resource is paired with the constant at the same position, so the number written
    // here must equal the LAYOUT_ field its switch case uses. For example, R.layout.fragment_map
    // is stored as 11, and getDataBinder then enters case LAYOUT_FRAGMENTMAP.
    layoutCodes.put(R.layout.activity_main, 1);
    layoutCodes.put(R.layout.activity_webview, 2);
    layoutCodes.put(R.layout.dialog_obos_daypass_share, 3);
    layoutCodes.put(R.layout.fragment_about, 4);
    layoutCodes.put(R.layout.fragment_active_reservation_banner, 5);
    layoutCodes.put(R.layout.fragment_active_trip_banner, 6);
    layoutCodes.put(R.layout.fragment_before_you_pay, 7);
    layoutCodes.put(R.layout.fragment_before_you_redeem, 8);
    layoutCodes.put(R.layout.fragment_email_confirmation, 9);
    layoutCodes.put(R.layout.fragment_invoices, 10);
    layoutCodes.put(R.layout.fragment_map, 11);
    layoutCodes.put(R.layout.fragment_milan_atm_details, 12);
    layoutCodes.put(R.layout.fragment_obos, 13);
    layoutCodes.put(R.layout.fragment_onboarding_profile_data, 14);
    layoutCodes.put(R.layout.fragment_onboarding_profile_data_birth_year, 15);
    layoutCodes.put(R.layout.fragment_onboarding_profile_data_email, 16);
    layoutCodes.put(R.layout.fragment_onboarding_profile_data_gender, 17);
    layoutCodes.put(R.layout.fragment_onboarding_profile_data_name, 18);
    layoutCodes.put(R.layout.fragment_onboarding_profile_data_postal_code, 19);
    layoutCodes.put(R.layout.fragment_orders_info, 20);
    layoutCodes.put(R.layout.fragment_payment_method, 21);
    layoutCodes.put(R.layout.fragment_phone_auth, 22);
    layoutCodes.put(R.layout.fragment_product_details, 23);
    layoutCodes.put(R.layout.fragment_products, 24);
    layoutCodes.put(R.layout.fragment_profile, 25);
    layoutCodes.put(R.layout.fragment_profile_edit, 26);
    layoutCodes.put(R.layout.fragment_profile_notifications, 27);
    layoutCodes.put(R.layout.fragment_recent_account_deactivation, 28);
    layoutCodes.put(R.layout.fragment_report_damage, 29);
    layoutCodes.put(R.layout.fragment_sms_otp_auth, 30);
    layoutCodes.put(R.layout.fragment_stations_list, 31);
    layoutCodes.put(R.layout.fragment_subscription_card, 32);
    layoutCodes.put(R.layout.fragment_terms_updated, 33);
    layoutCodes.put(R.layout.fragment_trip_communicating, 34);
    layoutCodes.put(R.layout.fragment_trip_history, 35);
    layoutCodes.put(R.layout.fragment_trip_starting, 36);
    layoutCodes.put(R.layout.fragment_trip_state_illustration, 37);
    layoutCodes.put(R.layout.fragment_trip_state_physical_dock_action, 38);
    layoutCodes.put(R.layout.fragment_trip_state_summary, 39);
    layoutCodes.put(R.layout.fragment_trip_state_virtual_dock_action, 40);
    layoutCodes.put(R.layout.fragment_vehicle_bottom_sheet, 41);
    layoutCodes.put(R.layout.fragment_vehicle_details, 42);
    layoutCodes.put(R.layout.fragment_voucher_code_input, 43);
    layoutCodes.put(R.layout.fragment_voucher_code_valid, 44);
    layoutCodes.put(R.layout.fragment_wallet_topup, 45);
    layoutCodes.put(R.layout.fragment_wallet_topup_success, 46);
    layoutCodes.put(R.layout.fragment_wallet_transactions, 47);
    layoutCodes.put(R.layout.fragment_welcome, 48);
    layoutCodes.put(R.layout.full_screen_station_info, 49);
    layoutCodes.put(R.layout.location_permission_consent_activity, 50);
    layoutCodes.put(R.layout.map_marker_large, 51);
    layoutCodes.put(R.layout.map_marker_selected, 52);
    layoutCodes.put(R.layout.payment_method_bottom_sheet, 53);
    layoutCodes.put(R.layout.station_details, 54);
    layoutCodes.put(R.layout.subscription_order_item_layout, 55);
    layoutCodes.put(R.layout.vehicle_item_layout, 56);
    layoutCodes.put(R.layout.vehicle_marker_large, 57);
    layoutCodes.put(R.layout.vehicle_marker_selected, 58);
    layoutCodes.put(R.layout.vehicle_marker_small, 59);
    layoutCodes.put(R.layout.view_card_banner, 60);
    layoutCodes.put(R.layout.view_vehicle_battery, 61);
    layoutCodes.put(R.layout.view_vehicle_category_pricing_details, 62);
    layoutCodes.put(R.layout.view_wallet_banner, 63);
    // This is the 64th put, which matches the capacity and the last LAYOUT_ constant. An entry
    // left out here makes its switch case unreachable.
    layoutCodes.put(R.layout.wallet_transaction_item_layout, 64);
  }

  /**
   * Builds a new one-element list on every call, holding the mapper from the data binding base
   * adapters library. The data binding runtime can then consult that mapper too, and capacity 1
   * fits the single entry.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one inflated root view. The local code picks a case, and the root tag
   * must equal "layout/<name>_0" for that layout; a mismatch throws IllegalArgumentException
   * naming the layout and the tag received. Each case either hands the view to a binding
   * constructor that takes only the view, or maps tagged and id'd children with
   * BindingMapping.mapBindings, builds the binding from them, clears their temporary tags and
   * attaches the binding to the root. The component argument is never read, and the mapped cases
   * pass null in its place.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that was never put into layoutCodes comes back as 0 and skips straight to the final
    // return null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    // Codes start at 1, so this test separates registered layouts from the 0 that SparseIntArray
    // returns for missing keys.
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so a registered layout whose root has no tag fails with
      // RuntimeException. Every mapped case later clears the root's plain tag, so a second call on
      // the same root fails at this check.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on the string constant, so a tag that is not a String, such as an
      // Integer, also fails the check. It then reaches that case's IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            // Fills seven slots from this root. mapBindings takes the number after the last
            // underscore of the root tag as its index, so "layout/activity_main_0" puts the root
            // itself in slot 0. The other slots come from child binding tags or from the ids
            // listed in MainActivityBindingImpl.viewIndexes.
            Object[] bindings = BindingMapping.mapBindings(view, 7, null, MainActivityBindingImpl.viewIndexes);
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[3];
            // Slot 2 stays an Object because it can be null when that view was not found. The
            // labeled block below searches the header for switches only when it exists.
            Object headerView = bindings[2];
            DrawerSwitchesBinding headerSwitches;
            // the navigation header must contain all three switches
            header: {
              // missingId is moved forward before each lookup, so when a switch is not found it
              // already holds the id that failed. For example, if the first switch is found and
              // the second is not, missingId is 2131428361 when control reaches the throw.
              if (headerView != null) {
                View headerRoot = (View) headerView;
                // The cast requires slot 2 to be a NavigationView. Any other view type throws
                // ClassCastException here, before any switch is searched.
                NavigationView navigationView = (NavigationView) headerRoot;
                int missingId = 2131428360;
                // ViewBindings.findChildViewById searches below headerRoot for the id and returns
                // null when nothing matches, and those nulls drive the nested checks.
                SwitchCompat firstSwitch = (SwitchCompat) ViewBindings.findChildViewById(headerRoot, 2131428360);
                if (firstSwitch != null) {
                  missingId = 2131428361;
                  SwitchCompat secondSwitch = (SwitchCompat) ViewBindings.findChildViewById(headerRoot, 2131428361);
                  if (secondSwitch != null) {
                    missingId = 2131428362;
                    SwitchCompat thirdSwitch = (SwitchCompat) ViewBindings.findChildViewById(headerRoot, 2131428362);
                    if (thirdSwitch != null) {
                      // Only when all three switches are found is the switches binding built.
                      // break then leaves the labeled block, skipping both the throw and the null
                      // assignment.
                      headerSwitches = new DrawerSwitchesBinding(firstSwitch, secondSwitch, thirdSwitch);
                      break header;
                    }
                  }
                }
                // This line is reached only when the header exists but a switch is missing.
                // getResourceName turns missingId into a readable resource name for the message,
                // and the NullPointerException stops binding for the whole activity layout.
                String message = "Missing required view with ID: "
                    .concat(headerRoot.getResources().getResourceName(missingId));
                throw new NullPointerException(message);
              }
              // A missing header view is allowed: the binding is then built with null switches
              // instead of failing.
              headerSwitches = null;
            }
            DrawerLayout drawerLayout = (DrawerLayout) bindings[0];
            FrameLayout frameLayout = (FrameLayout) bindings[5];
            FragmentContainerView secondaryContainer = (FragmentContainerView) bindings[6];
            TextView textView = (TextView) bindings[1];
            FragmentContainerView mainContainer = (FragmentContainerView) bindings[4];
            // The constructor receives the switches binding, the drawer, the text view and the
            // main container. view stays the binding's root.
            MainActivityBindingImpl binding = new MainActivityBindingImpl(null, view, headerSwitches, drawerLayout,
                textView, mainContainer);
            // -1L sets all 64 bits of the dirty mask, which marks every bound expression as
            // needing evaluation.
            binding.dirtyFlags = -1L;
            // Tags may be cleared only after mapBindings, which found views by those tags.
            // drawerLayout is slot 0, the root, so this also removes the "layout/activity_main_0"
            // tag checked above.
            binding.drawerLayout.setTag(null);
            binding.textView.setTag(null);
            // Instead of calling BindingMapping.setRootTag, the binding is stored as a keyed tag
            // under the fixed resource id. This leaves the plain tag just cleared untouched, and
            // the location permission and large map marker cases use the same key.
            view.setTag(2131427605, binding);
            // invalidateAll comes last, after every view and tag is set up, so the rebind it
            // requests sees a complete binding.
            binding.invalidateAll();
            return binding;
          }
          // The layout is registered but its root tag does not match. StringConcatenator.concat
          // builds the message from a prefix naming the layout and the tag that was received.
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for activity_main is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            // Three slots: the LinearLayout root at 0, the toolbar at 1 and the web view at 2,
            // with children found through WebViewToolbarBindingImpl.sViewIds.
            Object[] bindings = BindingMapping.mapBindings(view, 3, null, WebViewToolbarBindingImpl.sViewIds);
            WebView webView = (WebView) bindings[2];
            Toolbar toolbar = (Toolbar) bindings[1];
            WebViewToolbarBindingImpl binding = new WebViewToolbarBindingImpl(null, view, webView, toolbar);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            // setRootTag attaches the binding to the root view after the line above has cleared
            // the root's plain tag.
            BindingMapping.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for activity_webview is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGOBOSDAYPASSSHARE: {
          if ("layout/dialog_obos_daypass_share_0".equals(tag)) {
            // This case only checks the tag. All view lookup and tag handling is left to the
            // binding class, which receives just the root view.
            return new ObosShareDayPassBinding(view);
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for dialog_obos_daypass_share is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTABOUT: {
          if ("layout/fragment_about_0".equals(tag)) {
            // Eleven slots: five LinearLayout rows and four text views are cast by index. Each
            // index must match the slot the layout's tags or AboutBindingImpl.sViewsWithIds
            // assign, or the cast throws ClassCastException.
            Object[] bindings = BindingMapping.mapBindings(view, 11, null, AboutBindingImpl.sViewsWithIds);
            Toolbar toolbar = (Toolbar) bindings[3];
            LinearLayout firstRow = (LinearLayout) bindings[4];
            LinearLayout secondRow = (LinearLayout) bindings[9];
            LinearLayout thirdRow = (LinearLayout) bindings[8];
            LinearLayout fourthRow = (LinearLayout) bindings[6];
            LinearLayout fifthRow = (LinearLayout) bindings[5];
            TextView subtitleText = (TextView) bindings[2];
            TextView infoText = (TextView) bindings[7];
            TextView titleText = (TextView) bindings[1];
            TextView footerText = (TextView) bindings[10];
            // The root in slot 0 is not passed, because view already refers to it. The rows and
            // texts go in the constructor's own order, which differs from their slot order.
            AboutBindingImpl binding = new AboutBindingImpl(null, view, toolbar, firstRow, secondRow, thirdRow,
                fourthRow, fifthRow, subtitleText, infoText, titleText, footerText);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            // Besides the root, tags are cleared only on the subtitle and the title; the other
            // slots keep whatever tag they had.
            binding.subtitleText.setTag(null);
            binding.titleText.setTag(null);
            BindingMapping.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for fragment_about is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTACTIVERESERVATIONBANNER: {
          if ("layout/fragment_active_reservation_banner_0".equals(tag)) {
            // Like the dialog case, this binding's one-argument constructor does its own view
            // work, and a matching tag is the only check made here.
            return new ReservationBinding(view);
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for fragment_active_reservation_banner is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTACTIVETRIPBANNER: {
          if ("layout/fragment_active_trip_banner_0".equals(tag)) {
            return new TripFragmentBinding(view);
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for fragment_active_trip_banner is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTBEFOREYOUPAY: {
          if ("layout/fragment_before_you_pay_0".equals(tag)) {
            return new BeforeYouPayBindingImpl(view);
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for fragment_before_you_pay is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTBEFOREYOUREDEEM: {
          if ("layout/fragment_before_you_redeem_0".equals(tag)) {
            return new BeforeYouRedeemBindingImpl(view);
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for fragment_before_you_redeem is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTEMAILCONFIRMATION: {
          if ("layout/fragment_email_confirmation_0".equals(tag)) {
            // Eight slots map into InputDialogBindingImpl. The divider and toolbar are cast to
            // their slot types, but the constructor receives only the title, both buttons, the
            // input field and the error text.
            Object[] bindings = BindingMapping.mapBindings(view, 8, null, InputDialogBindingImpl.sViewsWithIds);
            TextView titleText = (TextView) bindings[3];
            Button confirmButton = (Button) bindings[6];
            Button cancelButton = (Button) bindings[7];
            EditText inputField = (EditText) bindings[5];
            TextView errorText = (TextView) bindings[4];
            View divider = (View) bindings[2];
            Toolbar toolbar = (Toolbar) bindings[1];
            InputDialogBindingImpl binding = new InputDialogBindingImpl(null, view, titleText, confirmButton,
                cancelButton, inputField, errorText);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            // Only the root's tag is cleared in this case, so no child slot carries a tag that
            // needs removing before setRootTag.
            BindingMapping.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for fragment_email_confirmation is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTINVOICES: {
          if ("layout/fragment_invoices_0".equals(tag)) {
            return new InvoicesBindingImpl(view);
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for fragment_invoices is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTMAP: {
          if ("layout/fragment_map_0".equals(tag)) {
            return new MapFragmentBinding(view);
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for fragment_map is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTMILANATMDETAILS: {
          if ("layout/fragment_milan_atm_details_0".equals(tag)) {
            // The root view is passed unchanged, and the binding class handles the rest.
            return new BelnoVioCardBinding2(view);
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for fragment_milan_atm_details is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTOBOS: {
          if ("layout/fragment_obos_0".equals(tag)) {
            return new ObosPartnerBinding(view);
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for fragment_obos is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTONBOARDINGPROFILEDATA: {
          if ("layout/fragment_onboarding_profile_data_0".equals(tag)) {
            return new OnboardingProfileDataBinding(view);
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for fragment_onboarding_profile_data is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTONBOARDINGPROFILEDATABIRTHYEAR: {
          if ("layout/fragment_onboarding_profile_data_birth_year_0".equals(tag)) {
            return new OnboardingBirthDateBinding(view);
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for fragment_onboarding_profile_data_birth_year is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTONBOARDINGPROFILEDATAEMAIL: {
          if ("layout/fragment_onboarding_profile_data_email_0".equals(tag)) {
            return new OnboardingEmailBinding(view);
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for fragment_onboarding_profile_data_email is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTONBOARDINGPROFILEDATAGENDER: {
          if ("layout/fragment_onboarding_profile_data_gender_0".equals(tag)) {
            return new OnboardingGenderBinding(view);
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for fragment_onboarding_profile_data_gender is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTONBOARDINGPROFILEDATANAME: {
          if ("layout/fragment_onboarding_profile_data_name_0".equals(tag)) {
            return new OnboardingProfileNameBindingImpl(view);
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for fragment_onboarding_profile_data_name is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTONBOARDINGPROFILEDATAPOSTALCODE: {
          if ("layout/fragment_onboarding_profile_data_postal_code_0".equals(tag)) {
            return new OnboardingProfilePostalCodeBindingImpl(view);
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for fragment_onboarding_profile_data_postal_code is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTORDERSINFO: {
          if ("layout/fragment_orders_info_0".equals(tag)) {
            return new OrdersInfoBinding2(view);
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for fragment_orders_info is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPAYMENTMETHOD: {
          if ("layout/fragment_payment_method_0".equals(tag)) {
            // Four slots: slots 1 and 3 must hold the app's own WalletBannerView and
            // CardBannerView, or these casts throw ClassCastException.
            Object[] bindings = BindingMapping.mapBindings(view, 4, null, PaymentBannersBinding.sViewsWithIds);
            CardBannerView cardBanner = (CardBannerView) bindings[3];
            Toolbar toolbar = (Toolbar) bindings[2];
            WalletBannerView walletBanner = (WalletBannerView) bindings[1];
            PaymentBannersBinding binding = new PaymentBannersBinding(null, view, cardBanner, toolbar, walletBanner);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            // Of the children, only walletBanner has its tag cleared.
            binding.walletBanner.setTag(null);
            BindingMapping.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for fragment_payment_method is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPHONEAUTH: {
          if ("layout/fragment_phone_auth_0".equals(tag)) {
            return new PhoneAuthBinding2(view);
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for fragment_phone_auth is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPRODUCTDETAILS: {
          if ("layout/fragment_product_details_0".equals(tag)) {
            // Eight slots. The header ConstraintLayout at 4 and the detail text at 6 are cast,
            // while the constructor receives the content layout, the toolbar and three text views.
            Object[] bindings = BindingMapping.mapBindings(view, 8, null, ProductDetailsBindingImpl.sViewsWithIds);
            LinearLayout contentLayout = (LinearLayout) bindings[7];
            TextView detailText = (TextView) bindings[6];
            ConstraintLayout headerLayout = (ConstraintLayout) bindings[4];
            Toolbar toolbar = (Toolbar) bindings[3];
            TextView descriptionText = (TextView) bindings[5];
            TextView nameText = (TextView) bindings[1];
            TextView subtitleText = (TextView) bindings[2];
            ProductDetailsBindingImpl binding = new ProductDetailsBindingImpl(null, view, contentLayout, toolbar,
                descriptionText, nameText, subtitleText);
            // This binding class calls its flag field dirtyFlags rather than mDirtyFlags; either
            // way, -1L marks every bit.
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.nameText.setTag(null);
            binding.subtitleText.setTag(null);
            BindingMapping.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for fragment_product_details is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPRODUCTS: {
          if ("layout/fragment_products_0".equals(tag)) {
            // Seven slots: the header layout at 1 and the header text at 2 are children whose tags
            // are cleared below. The scroll view at 4 is cast, and the binding gets the button,
            // header, toolbar, list and text.
            Object[] bindings = BindingMapping.mapBindings(view, 7, null, ProductsFragmentBindingImpl.viewIndexes);
            Button actionButton = (Button) bindings[6];
            LinearLayout headerLayout = (LinearLayout) bindings[1];
            NestedScrollView scrollView = (NestedScrollView) bindings[4];
            Toolbar toolbar = (Toolbar) bindings[3];
            RecyclerView productList = (RecyclerView) bindings[5];
            TextView headerText = (TextView) bindings[2];
            ProductsFragmentBindingImpl binding = new ProductsFragmentBindingImpl(null, view, actionButton,
                headerLayout, toolbar, productList, headerText);
            binding.dirtyFlags = -1L;
            binding.headerLayout.setTag(null);
            ((LinearLayout) bindings[0]).setTag(null);
            binding.headerText.setTag(null);
            BindingMapping.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for fragment_products is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new ProfileFragmentBindingImpl(view);
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for fragment_profile is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPROFILEEDIT: {
          if ("layout/fragment_profile_edit_0".equals(tag)) {
            return new ProfileEditBinding2(view);
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for fragment_profile_edit is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPROFILENOTIFICATIONS: {
          if ("layout/fragment_profile_notifications_0".equals(tag)) {
            // Five slots: the action button, two text views and the toolbar go to
            // ToolbarButtonsBindingImpl, and only the root's tag is cleared afterwards.
            Object[] bindings = BindingMapping.mapBindings(view, 5, null, ToolbarButtonsBindingImpl.sViewsWithIds);
            Button actionButton = (Button) bindings[4];
            TextView titleText = (TextView) bindings[2];
            TextView descriptionText = (TextView) bindings[3];
            Toolbar toolbar = (Toolbar) bindings[1];
            ToolbarButtonsBindingImpl binding = new ToolbarButtonsBindingImpl(null, view, actionButton, titleText,
                descriptionText, toolbar);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            BindingMapping.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for fragment_profile_notifications is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTRECENTACCOUNTDEACTIVATION: {
          if ("layout/fragment_recent_account_deactivation_0".equals(tag)) {
            return new RecentAccountDeactivationBinding(view);
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for fragment_recent_account_deactivation is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTREPORTDAMAGE: {
          if ("layout/fragment_report_damage_0".equals(tag)) {
            return new ReportDamageBinding(view);
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for fragment_report_damage is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSMSOTPAUTH: {
          if ("layout/fragment_sms_otp_auth_0".equals(tag)) {
            return new SmsOtpFragmentBinding(view);
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for fragment_sms_otp_auth is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSTATIONSLIST: {
          if ("layout/fragment_stations_list_0".equals(tag)) {
            // Six slots under a FrameLayout root: a progress bar at 1, a message layout with its
            // text at 2 and 3, the list at 4 and an image at 5.
            Object[] bindings = BindingMapping.mapBindings(view, 6, null, StationsListBinding2.sViewsWithIds);
            RecyclerView stationList = (RecyclerView) bindings[4];
            LinearLayout messageLayout = (LinearLayout) bindings[2];
            TextView messageText = (TextView) bindings[3];
            ImageView messageImage = (ImageView) bindings[5];
            ProgressBar progressBar = (ProgressBar) bindings[1];
            StationsListBinding2 binding = new StationsListBinding2(null, view, stationList, messageLayout,
                messageText, progressBar);
            binding.mDirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            // The list, message layout, message text and progress bar all have their tags cleared;
            // the message image at slot 5 does not.
            binding.stationList.setTag(null);
            binding.messageLayout.setTag(null);
            binding.messageText.setTag(null);
            binding.progressBar.setTag(null);
            BindingMapping.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for fragment_stations_list is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSUBSCRIPTIONCARD: {
          if ("layout/fragment_subscription_card_0".equals(tag)) {
            return new SubscriptionCardBinding(view);
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for fragment_subscription_card is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTTERMSUPDATED: {
          if ("layout/fragment_terms_updated_0".equals(tag)) {
            return new TermsUpdatedBindingImpl(view);
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for fragment_terms_updated is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTTRIPCOMMUNICATING: {
          if ("layout/fragment_trip_communicating_0".equals(tag)) {
            // Three slots under a ConstraintLayout root. Only the message text at slot 1 reaches
            // TextBindingImpl, whose index table is viewIndexMap.
            Object[] bindings = BindingMapping.mapBindings(view, 3, null, TextBindingImpl.viewIndexMap);
            ProgressBar progressBar = (ProgressBar) bindings[2];
            TextView messageText = (TextView) bindings[1];
            TextBindingImpl binding = new TextBindingImpl(null, view, messageText);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.messageText.setTag(null);
            BindingMapping.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for fragment_trip_communicating is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTTRIPHISTORY: {
          if ("layout/fragment_trip_history_0".equals(tag)) {
            // Thirteen slots, the largest map in this class. Images at 9, 10 and 12, the summary
            // layout at 7 and the guideline at 8 are cast to their types, and eight views go to
            // TripHistoryBinding2.
            Object[] bindings = BindingMapping.mapBindings(view, 13, null, TripHistoryBinding2.viewIds);
            RecyclerView tripList = (RecyclerView) bindings[3];
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) bindings[11];
            TextView summaryText = (TextView) bindings[2];
            ImageView headerImage = (ImageView) bindings[10];
            TextView headerText = (TextView) bindings[1];
            ImageView summaryImage = (ImageView) bindings[9];
            ConstraintLayout summaryLayout = (ConstraintLayout) bindings[7];
            LinearLayout emptyStateLayout = (LinearLayout) bindings[4];
            ImageView emptyStateImage = (ImageView) bindings[12];
            TextView emptyStateText = (TextView) bindings[5];
            Toolbar toolbar = (Toolbar) bindings[6];
            Guideline guideline = (Guideline) bindings[8];
            TripHistoryBinding2 binding = new TripHistoryBinding2(null, view, tripList, swipeRefresh, summaryText,
                headerText, emptyStateLayout, emptyStateImage, emptyStateText, toolbar);
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            // The list, summary text, header text, empty state layout and empty state text have
            // their tags cleared, along with the root.
            binding.tripList.setTag(null);
            binding.summaryText.setTag(null);
            binding.headerText.setTag(null);
            binding.emptyStateLayout.setTag(null);
            binding.emptyStateText.setTag(null);
            BindingMapping.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for fragment_trip_history is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTTRIPSTARTING: {
          if ("layout/fragment_trip_starting_0".equals(tag)) {
            // This layout has an include, so sIncludes is passed. mapBindings stores the included
            // layout's binding object, not a view, in its slot, which is why slot 2 is cast to
            // TwoLineTextBinding.
            Object[] bindings = BindingMapping.mapBindings(view, 5, TripStartingBindingImpl.sIncludes,
                TripStartingBindingImpl.sViewsWithIds);
            ProgressBar progressBar = (ProgressBar) bindings[3];
            ImageView illustration = (ImageView) bindings[1];
            TwoLineTextBinding stationInfo = (TwoLineTextBinding) bindings[2];
            TextView messageText = (TextView) bindings[4];
            TripStartingBindingImpl binding = new TripStartingBindingImpl(null, view, illustration, stationInfo);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.illustration.setTag(null);
            ViewDataBinding includedStationInfo = binding.stationInfo;
            // The null check lets the parent binding be built even when slot 2 was not filled.
            // setContainedBinding links the included binding to this parent only when it is
            // present.
            if (includedStationInfo != null) {
              BindingMapping.setContainedBinding(binding, includedStationInfo);
            }
            BindingMapping.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for fragment_trip_starting is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTTRIPSTATEILLUSTRATION: {
          if ("layout/fragment_trip_state_illustration_0".equals(tag)) {
            return new TripStateIllustrationBinding(view);
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for fragment_trip_state_illustration is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTTRIPSTATEPHYSICALDOCKACTION: {
          if ("layout/fragment_trip_state_physical_dock_action_0".equals(tag)) {
            // Eight slots with the include in slot 6. The arrow image in slot 7 is only cast, and
            // the other six views go to the constructor.
            Object[] bindings = BindingMapping.mapBindings(view, 8, TripPhysicalDockActionBinding.sIncludes,
                TripPhysicalDockActionBinding.sViewsWithIds);
            Button actionButton = (Button) bindings[5];
            ImageView arrowImage = (ImageView) bindings[7];
            TextView hintText = (TextView) bindings[4];
            ImageView illustration = (ImageView) bindings[3];
            TwoLineTextBinding stationInfo = (TwoLineTextBinding) bindings[6];
            TextView titleText = (TextView) bindings[1];
            TextView descriptionText = (TextView) bindings[2];
            TripPhysicalDockActionBinding binding = new TripPhysicalDockActionBinding(null, view, actionButton,
                hintText, illustration, stationInfo, titleText, descriptionText);
            binding.mDirtyFlags = -1L;
            binding.actionButton.setTag(null);
            binding.hintText.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.illustration.setTag(null);
            ViewDataBinding includedStationInfo = binding.stationInfo;
            // This is the same include linking as in the trip starting case, here for slot 6.
            if (includedStationInfo != null) {
              BindingMapping.setContainedBinding(binding, includedStationInfo);
            }
            binding.titleText.setTag(null);
            binding.descriptionText.setTag(null);
            BindingMapping.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for fragment_trip_state_physical_dock_action is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTTRIPSTATESUMMARY: {
          if ("layout/fragment_trip_state_summary_0".equals(tag)) {
            return new TripStateSummaryBinding(view);
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for fragment_trip_state_summary is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTTRIPSTATEVIRTUALDOCKACTION: {
          if ("layout/fragment_trip_state_virtual_dock_action_0".equals(tag)) {
            // No id table is passed, so every non-root slot must come from binding tags or the
            // include list; the include fills slot 6.
            Object[] bindings = BindingMapping.mapBindings(view, 7, TripStateDockActionBinding.sIncludes, null);
            Button actionButton = (Button) bindings[5];
            TextView hintText = (TextView) bindings[4];
            TwoLineTextBinding stationInfo = (TwoLineTextBinding) bindings[6];
            TextView descriptionText = (TextView) bindings[2];
            TextView titleText = (TextView) bindings[1];
            TextView detailText = (TextView) bindings[3];
            TripStateDockActionBinding binding = new TripStateDockActionBinding(null, view, actionButton, hintText,
                stationInfo, descriptionText, titleText, detailText);
            binding.mDirtyFlags = -1L;
            binding.actionButton.setTag(null);
            binding.hintText.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            ViewDataBinding includedStationInfo = binding.stationInfo;
            if (includedStationInfo != null) {
              // setContainedBinding again links the include only when it is present, before the
              // three text tags are cleared.
              BindingMapping.setContainedBinding(binding, includedStationInfo);
            }
            binding.descriptionText.setTag(null);
            binding.titleText.setTag(null);
            binding.detailText.setTag(null);
            BindingMapping.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for fragment_trip_state_virtual_dock_action is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTVEHICLEBOTTOMSHEET: {
          if ("layout/fragment_vehicle_bottom_sheet_0".equals(tag)) {
            return new VehicleBottomSheetBinding2(view);
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for fragment_vehicle_bottom_sheet is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTVEHICLEDETAILS: {
          if ("layout/fragment_vehicle_details_0".equals(tag)) {
            return new VehicleDetailsBindingImpl(view);
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for fragment_vehicle_details is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTVOUCHERCODEINPUT: {
          if ("layout/fragment_voucher_code_input_0".equals(tag)) {
            return new VoucherCodeInputBindingImpl(view);
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for fragment_voucher_code_input is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTVOUCHERCODEVALID: {
          if ("layout/fragment_voucher_code_valid_0".equals(tag)) {
            // Nine slots, with three Guidelines at 3, 4 and 5 and the app's LoadingImageButton at
            // 8. The guidelines are only cast to their slot types.
            Object[] bindings = BindingMapping.mapBindings(view, 9, null, VoucherCodeValidBindingImpl.sViewsWithIds);
            Button actionButton = (Button) bindings[7];
            ImageView iconImage = (ImageView) bindings[6];
            Guideline startGuideline = (Guideline) bindings[4];
            Guideline endGuideline = (Guideline) bindings[5];
            Guideline topGuideline = (Guideline) bindings[3];
            LoadingImageButton loadingButton = (LoadingImageButton) bindings[8];
            TextView messageText = (TextView) bindings[1];
            Toolbar toolbar = (Toolbar) bindings[2];
            VoucherCodeValidBindingImpl binding = new VoucherCodeValidBindingImpl(null, view, actionButton,
                loadingButton, messageText, toolbar);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.messageText.setTag(null);
            BindingMapping.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for fragment_voucher_code_valid is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTWALLETTOPUP: {
          if ("layout/fragment_wallet_topup_0".equals(tag)) {
            return new WalletTopUpBindingImpl(view);
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for fragment_wallet_topup is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTWALLETTOPUPSUCCESS: {
          if ("layout/fragment_wallet_topup_success_0".equals(tag)) {
            // Four slots, and the constructor takes the action button and the title text.
            Object[] bindings = BindingMapping.mapBindings(view, 4, null, WalletTopUpSuccessBindingImpl.sViewsWithIds);
            Button actionButton = (Button) bindings[3];
            TextView titleText = (TextView) bindings[1];
            TextView messageText = (TextView) bindings[2];
            WalletTopUpSuccessBindingImpl binding = new WalletTopUpSuccessBindingImpl(null, view, actionButton,
                titleText);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            // Besides the root, the tag is cleared on the view held in the binding's messageView
            // field.
            binding.messageView.setTag(null);
            BindingMapping.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for fragment_wallet_topup_success is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTWALLETTRANSACTIONS: {
          if ("layout/fragment_wallet_transactions_0".equals(tag)) {
            // Three slots: the progress bar at 1, which the binding holds as loadingBar, and the
            // transaction list at 2.
            Object[] bindings = BindingMapping.mapBindings(view, 3, null, WalletTransactionsBinding2.sViewsWithIds);
            ProgressBar progressBar = (ProgressBar) bindings[1];
            RecyclerView transactionList = (RecyclerView) bindings[2];
            WalletTransactionsBinding2 binding = new WalletTransactionsBinding2(null, view, progressBar,
                transactionList);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.loadingBar.setTag(null);
            BindingMapping.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for fragment_wallet_transactions is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTWELCOME: {
          if ("layout/fragment_welcome_0".equals(tag)) {
            return new OnboardingFragmentBindingImpl(view);
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for fragment_welcome is invalid. Received: ", tag));
        }
        case  LAYOUT_FULLSCREENSTATIONINFO: {
          if ("layout/full_screen_station_info_0".equals(tag)) {
            // This layout's binding takes an array of root views, so the single view is wrapped in
            // a one-element array. The View[] overload below builds the same binding from the
            // array it is given.
            View[] views = {view};
            return new TwoLineTextBinding(views);
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for full_screen_station_info is invalid. Received: ", tag));
        }
        case  LAYOUT_LOCATIONPERMISSIONCONSENTACTIVITY: {
          if ("layout/location_permission_consent_activity_0".equals(tag)) {
            // One slot and no include or id tables. The root itself is slot 0, so it must be a
            // FragmentContainerView or this cast throws ClassCastException.
            FragmentContainerView container = (FragmentContainerView) BindingMapping.mapBindings(view, 1, null, null)[0];
            FragmentContainerBinding binding = new FragmentContainerBinding(null, view, container);
            binding.dirtyFlags = -1L;
            binding.container.setTag(null);
            // The binding is stored under the keyed tag, as in activity_main, not through
            // setRootTag.
            view.setTag(2131427605, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for location_permission_consent_activity is invalid. Received: ", tag));
        }
        case  LAYOUT_MAPMARKERLARGE: {
          if ("layout/map_marker_large_0".equals(tag)) {
            // The same one-slot pattern: the root must itself be a TextView, which the binding
            // holds as textView.
            TextView markerText = (TextView) BindingMapping.mapBindings(view, 1, null, null)[0];
            BackgroundTextBinding binding = new BackgroundTextBinding(null, view, markerText);
            binding.mDirtyFlags = -1L;
            binding.textView.setTag(null);
            view.setTag(2131427605, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for map_marker_large is invalid. Received: ", tag));
        }
        case  LAYOUT_MAPMARKERSELECTED: {
          if ("layout/map_marker_selected_0".equals(tag)) {
            // The root view is passed unchanged to the binding class, as in the other cases that
            // only check the tag.
            return new ImageIconBindingImpl(view);
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for map_marker_selected is invalid. Received: ", tag));
        }
        case  LAYOUT_PAYMENTMETHODBOTTOMSHEET: {
          if ("layout/payment_method_bottom_sheet_0".equals(tag)) {
            // Three slots. The title text at slot 1 is cast, and only the RecyclerView at slot 2
            // reaches the binding.
            Object[] bindings = BindingMapping.mapBindings(view, 3, null, RecyclerListBindingImpl.sViewsWithIds);
            RecyclerView paymentMethodList = (RecyclerView) bindings[2];
            TextView titleText = (TextView) bindings[1];
            RecyclerListBindingImpl binding = new RecyclerListBindingImpl(null, view,
                paymentMethodList);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            BindingMapping.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for payment_method_bottom_sheet is invalid. Received: ", tag));
        }
        case  LAYOUT_STATIONDETAILS: {
          if ("layout/station_details_0".equals(tag)) {
            return new StationDetailsBindingImpl(view);
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for station_details is invalid. Received: ", tag));
        }
        case  LAYOUT_SUBSCRIPTIONORDERITEMLAYOUT: {
          if ("layout/subscription_order_item_layout_0".equals(tag)) {
            return new SubscriptionOrderItemLayoutBinding(view);
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for subscription_order_item_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_VEHICLEITEMLAYOUT: {
          if ("layout/vehicle_item_layout_0".equals(tag)) {
            return new VehicleItemBinding(view);
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for vehicle_item_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_VEHICLEMARKERLARGE: {
          if ("layout/vehicle_marker_large_0".equals(tag)) {
            return new TintedIconBinding(view);
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for vehicle_marker_large is invalid. Received: ", tag));
        }
        case  LAYOUT_VEHICLEMARKERSELECTED: {
          if ("layout/vehicle_marker_selected_0".equals(tag)) {
            return new TintedImageBinding(view);
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for vehicle_marker_selected is invalid. Received: ", tag));
        }
        case  LAYOUT_VEHICLEMARKERSMALL: {
          if ("layout/vehicle_marker_small_0".equals(tag)) {
            return new ContentDescriptionBinding(view);
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for vehicle_marker_small is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWCARDBANNER: {
          if ("layout/view_card_banner_0".equals(tag)) {
            return new ActionPanelBinding(view);
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for view_card_banner is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWVEHICLEBATTERY: {
          if ("layout/view_vehicle_battery_0".equals(tag)) {
            return new BalanceBinding(view);
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for view_vehicle_battery is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWVEHICLECATEGORYPRICINGDETAILS: {
          if ("layout/view_vehicle_category_pricing_details_0".equals(tag)) {
            View[] views = {view};
            // Wrapped in a one-element array for the same reason as full_screen_station_info, so
            // both overloads build PriceMatrixBinding the same way.
            return new PriceMatrixBinding(views);
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for view_vehicle_category_pricing_details is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWWALLETBANNER: {
          if ("layout/view_wallet_banner_0".equals(tag)) {
            return new PurchaseSummaryBinding(view);
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for view_wallet_banner is invalid. Received: ", tag));
        }
        case  LAYOUT_WALLETTRANSACTIONITEMLAYOUT: {
          if ("layout/wallet_transaction_item_layout_0".equals(tag)) {
            // Six slots. The amount, date, title and type icon have their tags cleared below along
            // with the root, while the arrow image at 5 is only cast.
            Object[] bindings = BindingMapping.mapBindings(view, 6, null, WalletTransactionItemBinding.sViewsWithIds);
            TextView amountText = (TextView) bindings[3];
            TextView dateText = (TextView) bindings[2];
            ImageView arrowImage = (ImageView) bindings[5];
            TextView titleText = (TextView) bindings[1];
            AppCompatImageView typeIcon = (AppCompatImageView) bindings[4];
            WalletTransactionItemBinding binding = new WalletTransactionItemBinding(null, view, amountText, dateText,
                titleText, typeIcon);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.amountText.setTag(null);
            binding.dateText.setTag(null);
            binding.titleText.setTag(null);
            binding.typeIcon.setTag(null);
            BindingMapping.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for wallet_transaction_item_layout is invalid. Received: ", tag));
        }
      }
    }
    // Reached only for a layout id that is not in layoutCodes. No exception is thrown; the null
    // tells the caller this mapper does not handle that layout.
    return null;
  }

  /**
   * Handles only full_screen_station_info and view_vehicle_category_pricing_details. Every other
   * registered layout falls through to null here, even though the single-view overload handles it.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length check comes before views[0] is read, so an empty array returns null instead of
    // throwing ArrayIndexOutOfBoundsException. A null array still throws NullPointerException when
    // length is read.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not inspected here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FULLSCREENSTATIONINFO: {
          if ("layout/full_screen_station_info_0".equals(tag)) {
            // The whole array, not just its first view, is passed to the binding.
            return new TwoLineTextBinding(views);
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for full_screen_station_info is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWVEHICLECATEGORYPRICINGDETAILS: {
          if ("layout/view_vehicle_category_pricing_details_0".equals(tag)) {
            return new PriceMatrixBinding(views);
          }
          throw new IllegalArgumentException(StringConcatenator.concat("The tag for view_vehicle_category_pricing_details is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  /**
   * The reverse of the root tag check: for example, "layout/fragment_map_0" gives
   * R.layout.fragment_map, while null or an unregistered string gives 0, which is never a valid
   * resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    // The early return handles null without touching InnerLayoutIdLookup, so the holder class is
    // not loaded for a null tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key is turned into 0
    // first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the BR field name for a numeric id, or null when no field had that value, since
   * SparseArray.get returns null for a missing key. The first call triggers the reflective scan in
   * InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * The static block of this holder runs once, on first access to sKeys. Class initialization
   * locking means concurrent first callers see the array only after it is fully filled.
   */
  private static class InnerBrLookup {
    /**
     * 32 is only the initial capacity; the array grows to hold however many public fields BR
     * declares.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(32);

    static {
      // getFields returns only public fields, inherited ones included, in no guaranteed order. If
      // two fields share a value, the name visited later replaces the earlier one.
      for (java.lang.reflect.Field field : BR.class.getFields()) {
        try {
          // A null receiver works only for static fields, and getInt needs a field whose value
          // converts to int. Each value becomes the key, and the field name is stored as the
          // value.
          sKeys.put(field.getInt(null), field.getName());
        } catch (IllegalAccessException e) {
          // Access failures are rethrown unchecked. Thrown from a static initializer, this reaches
          // the first caller as ExceptionInInitializerError, and later uses of the holder class
          // fail as well.
          throw new IllegalStateException(e);
        }
      }
    }
  }

  /** Maps each layout's root tag "layout/<name>_0" to its layout id. */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for the 64 entries below. Unlike layoutCodes, this map is private to its holder and is
     * read only after the static block has run.
     */
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(64);

    static {
      // Each key must exactly match the string compared in the matching getDataBinder case,
      // including the "_0" suffix, or getLayoutId returns 0 for a valid tag.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/dialog_obos_daypass_share_0", R.layout.dialog_obos_daypass_share);
      sKeys.put("layout/fragment_about_0", R.layout.fragment_about);
      sKeys.put("layout/fragment_active_reservation_banner_0", R.layout.fragment_active_reservation_banner);
      sKeys.put("layout/fragment_active_trip_banner_0", R.layout.fragment_active_trip_banner);
      sKeys.put("layout/fragment_before_you_pay_0", R.layout.fragment_before_you_pay);
      sKeys.put("layout/fragment_before_you_redeem_0", R.layout.fragment_before_you_redeem);
      sKeys.put("layout/fragment_email_confirmation_0", R.layout.fragment_email_confirmation);
      sKeys.put("layout/fragment_invoices_0", R.layout.fragment_invoices);
      sKeys.put("layout/fragment_map_0", R.layout.fragment_map);
      sKeys.put("layout/fragment_milan_atm_details_0", R.layout.fragment_milan_atm_details);
      sKeys.put("layout/fragment_obos_0", R.layout.fragment_obos);
      sKeys.put("layout/fragment_onboarding_profile_data_0", R.layout.fragment_onboarding_profile_data);
      sKeys.put("layout/fragment_onboarding_profile_data_birth_year_0", R.layout.fragment_onboarding_profile_data_birth_year);
      sKeys.put("layout/fragment_onboarding_profile_data_email_0", R.layout.fragment_onboarding_profile_data_email);
      sKeys.put("layout/fragment_onboarding_profile_data_gender_0", R.layout.fragment_onboarding_profile_data_gender);
      sKeys.put("layout/fragment_onboarding_profile_data_name_0", R.layout.fragment_onboarding_profile_data_name);
      sKeys.put("layout/fragment_onboarding_profile_data_postal_code_0", R.layout.fragment_onboarding_profile_data_postal_code);
      sKeys.put("layout/fragment_orders_info_0", R.layout.fragment_orders_info);
      sKeys.put("layout/fragment_payment_method_0", R.layout.fragment_payment_method);
      sKeys.put("layout/fragment_phone_auth_0", R.layout.fragment_phone_auth);
      sKeys.put("layout/fragment_product_details_0", R.layout.fragment_product_details);
      sKeys.put("layout/fragment_products_0", R.layout.fragment_products);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_profile_edit_0", R.layout.fragment_profile_edit);
      sKeys.put("layout/fragment_profile_notifications_0", R.layout.fragment_profile_notifications);
      sKeys.put("layout/fragment_recent_account_deactivation_0", R.layout.fragment_recent_account_deactivation);
      sKeys.put("layout/fragment_report_damage_0", R.layout.fragment_report_damage);
      sKeys.put("layout/fragment_sms_otp_auth_0", R.layout.fragment_sms_otp_auth);
      sKeys.put("layout/fragment_stations_list_0", R.layout.fragment_stations_list);
      sKeys.put("layout/fragment_subscription_card_0", R.layout.fragment_subscription_card);
      sKeys.put("layout/fragment_terms_updated_0", R.layout.fragment_terms_updated);
      sKeys.put("layout/fragment_trip_communicating_0", R.layout.fragment_trip_communicating);
      sKeys.put("layout/fragment_trip_history_0", R.layout.fragment_trip_history);
      sKeys.put("layout/fragment_trip_starting_0", R.layout.fragment_trip_starting);
      sKeys.put("layout/fragment_trip_state_illustration_0", R.layout.fragment_trip_state_illustration);
      sKeys.put("layout/fragment_trip_state_physical_dock_action_0", R.layout.fragment_trip_state_physical_dock_action);
      sKeys.put("layout/fragment_trip_state_summary_0", R.layout.fragment_trip_state_summary);
      sKeys.put("layout/fragment_trip_state_virtual_dock_action_0", R.layout.fragment_trip_state_virtual_dock_action);
      sKeys.put("layout/fragment_vehicle_bottom_sheet_0", R.layout.fragment_vehicle_bottom_sheet);
      sKeys.put("layout/fragment_vehicle_details_0", R.layout.fragment_vehicle_details);
      sKeys.put("layout/fragment_voucher_code_input_0", R.layout.fragment_voucher_code_input);
      sKeys.put("layout/fragment_voucher_code_valid_0", R.layout.fragment_voucher_code_valid);
      sKeys.put("layout/fragment_wallet_topup_0", R.layout.fragment_wallet_topup);
      sKeys.put("layout/fragment_wallet_topup_success_0", R.layout.fragment_wallet_topup_success);
      sKeys.put("layout/fragment_wallet_transactions_0", R.layout.fragment_wallet_transactions);
      sKeys.put("layout/fragment_welcome_0", R.layout.fragment_welcome);
      sKeys.put("layout/full_screen_station_info_0", R.layout.full_screen_station_info);
      sKeys.put("layout/location_permission_consent_activity_0", R.layout.location_permission_consent_activity);
      sKeys.put("layout/map_marker_large_0", R.layout.map_marker_large);
      sKeys.put("layout/map_marker_selected_0", R.layout.map_marker_selected);
      sKeys.put("layout/payment_method_bottom_sheet_0", R.layout.payment_method_bottom_sheet);
      sKeys.put("layout/station_details_0", R.layout.station_details);
      sKeys.put("layout/subscription_order_item_layout_0", R.layout.subscription_order_item_layout);
      sKeys.put("layout/vehicle_item_layout_0", R.layout.vehicle_item_layout);
      sKeys.put("layout/vehicle_marker_large_0", R.layout.vehicle_marker_large);
      sKeys.put("layout/vehicle_marker_selected_0", R.layout.vehicle_marker_selected);
      sKeys.put("layout/vehicle_marker_small_0", R.layout.vehicle_marker_small);
      sKeys.put("layout/view_card_banner_0", R.layout.view_card_banner);
      sKeys.put("layout/view_vehicle_battery_0", R.layout.view_vehicle_battery);
      sKeys.put("layout/view_vehicle_category_pricing_details_0", R.layout.view_vehicle_category_pricing_details);
      sKeys.put("layout/view_wallet_banner_0", R.layout.view_wallet_banner);
      // This is the last of 64 entries, one for each local code in layoutCodes. A layout added
      // there without a line here makes getLayoutId return 0 for its tag.
      sKeys.put("layout/wallet_transaction_item_layout_0", R.layout.wallet_transaction_item_layout);
    }
  }
}
