/*
 * Routes clicks from many screens through one listener type, with kind selecting the branch and
 * target holding the fragment, view, adapter or icon to act on. Several branches only navigate
 * back, pop the back stack or dismiss a dialog. Others launch a coroutine task in a view model
 * scope or in the view lifecycle scope. Media branches rebuild the player's track selection
 * parameters and close the settings window. Text field branches clear text, toggle a dropdown or
 * toggle password masking while keeping the cursor in place.
 */
package app.viewmodel

import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.ui.BaseFragment
import app.base.RedeemVoucherTask
import kotlinx.coroutines.launch
import app.emailconfirmation.EmailConfirmationFragment
import app.emailconfirmation.EmailConfirmationTask
import app.map.StationsMapFragment
import app.belnovio.BelnoVioCardFragment
import app.onboarding.redeem.BeforeYouRedeemFragment
import app.onboarding.redeem.OnboardingFragment
import app.onboarding.redeem.OnboardingFragmentHolder
import app.onboarding.redeem.VoucherCodeInputFragment
import ui.profile.edit.ProfileEditFragment
import app.profile.payments.PaymentMethodFragment
import app.profile.payments.PaymentMethodsFragment
import ui.onboarding.profile.OnboardingProfileDataFragment as ProfileDataFragment
import app.sheet.SheetFragment
import app.stationlist.StationsFilterFragment
import app.textfield.ClearTextEndIcon
import app.textfield.DropdownEndIcon
import app.textfield.PasswordToggleEndIcon
import app.trip.NavigationEvent
import app.trip.PrePauseTask
import app.trip.TripControlsFragment
import app.trip.TripControlsSheetFragment
import app.trip.TripStateFragment
import app.wallet.payment.WalletTopUpSuccessFragment
import com.mapbox.maps.plugin.compass.CompassViewImpl
import io.intercom.android.sdk.activities.IntercomCarouselActivity
import io.intercom.android.sdk.databinding.IntercomActivityArticleSearchBinding
import io.intercom.android.sdk.helpcenter.search.IntercomArticleSearchActivity
import media.common.BasePlayer
import media.player.PlayerImpl
import media.trackselection.SelectionParameters
import media.trackselection.SelectionParametersBuilder
import media.ui.ControlsLayoutManager
import media.ui.MediaControlView
import media.ui.SettingsViewHolder
import media.ui.TrackAdapter
import media.util.Platform
import no.talrebex.jalritia.ui.emailconfirmation.EmailConfirmationViewModel
import no.talrebex.jalritia.ui.authentication.smscode.SmsOtpAuthFragment
import no.talrebex.jalritia.ui.location.LocationViewModel
import no.talrebex.jalritia.ui.onboarding.OnboardingViewModel
import no.talrebex.jalritia.ui.profile.ProfileActivity
import no.talrebex.jalritia.ui.trip.TripViewModel

// One listener class shared by many views; kind selects which target's click handling runs.
class SwitchingOnClickListener(
  val kind: Int,
  val target: Any,
  ) : View.OnClickListener {
  override fun onClick(view: View) {
    val target = this.target
    when (kind) {
      0 -> {
        val fragment: BaseFragment = target as SmsOtpAuthFragment
        fragment.navigateBack()
      }
      1 -> {
        val fragment = target as EmailConfirmationFragment
        val model: EmailConfirmationViewModel = fragment.viewModel
        // The task runs in viewModelScope, so it is cancelled when the view model is cleared, not
        // when the fragment's view goes away.
        model.viewModelScope.launch(block = EmailConfirmationTask(model, null))
      }
      2 -> {
        val fragment = target as TripStateFragment
        val value: TripViewModel = fragment.tripViewModel
        // Auto refresh is turned off before the pre-pause task starts, and the PrePauseInfo
        // navigation event is posted after it is launched.
        value.autoRefresh.set(false)
        value.viewModelScope.launch(block = PrePauseTask(value, null))
        val event = NavigationEvent("PrePauseInfo")
        value.navigationEvents.value = event
      }
      3 -> {
        val fragment = target as StationsMapFragment
        val model: LocationViewModel = fragment.locationViewModel
        // The rationale flag is true if either the fine or the coarse location permission needs an
        // explanation.
        val showRationale =
          fragment.shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION") ||
            fragment.shouldShowRequestPermissionRationale("android.permission.ACCESS_COARSE_LOCATION")
        // When checkLocationAccess returns false, a Unit is emitted on permissionRequests so an
        // observer can request the permission.
        if (!model.checkLocationAccess(showRationale, fragment.locationSettings.isEnabled())) {
          model.permissionRequests.value = Unit
        }
      }
      4 -> {
        val fragment = target as ProfileDataFragment
        fragment.viewModel.proceed()
      }
      5 -> {
        val dialog: DialogFragment = target as SheetFragment
        dialog.dismiss()
      }
      6 -> MediaControlView.handleButtonClick(target as MediaControlView)
      7 -> {
        val controlView = (target as TrackAdapter).controlView
        val player = controlView.player
        // 29: the command that allows changing the track selection
        if (player != null && (player as BasePlayer).supportsCommand(29)) {
          val parameters = (controlView.player as PlayerImpl).currentSelectionParameters()
          val player1 = controlView.player
          val apiLevel = Platform.apiLevel
          // The new parameters are built from the current ones, so only overrides of type 1 are
          // cleared and only that type is enabled; every other setting carries over.
          val builder = SelectionParametersBuilder(parameters)
          builder.clearOverridesOfType(1)
          builder.enableTrackType(1)
          val newParameters = SelectionParameters(builder)
          (player1 as PlayerImpl).applySelectionParameters(newParameters)
          val string = controlView.resources.getString(2132017387)
          // Index 1 matches the adapter position that kind 8 maps to trackAdapter, so that
          // settings row shows the new selection's text.
          controlView.settingsAdapter.subtexts[1] = string
          controlView.settingsWindow.dismiss()
        }
      }
      8 -> {
        val holder = target as SettingsViewHolder
        val adapterPosition = holder.adapterPosition
        val controlView = holder.controlView
        val anchor = controlView.settingsButton
        // Position 0 opens the speed list and 1 opens the track list. Any other position, for
        // example 2 or -1, just closes the window.
        if (adapterPosition == 0) {
          controlView.displaySettingsWindow(controlView.speedAdapter, anchor)
        } else if (adapterPosition == 1) {
          controlView.displaySettingsWindow(controlView.trackAdapter, anchor)
        } else {
          controlView.settingsWindow.dismiss()
        }
      }
      9 -> {
        val controlView = (target as TrackAdapter).controlView
        val player = controlView.player
        if (player != null && (player as BasePlayer).supportsCommand(29)) {
          val parameters = (controlView.player as PlayerImpl).currentSelectionParameters()
          val player1 = controlView.player
          val builder = SelectionParametersBuilder(parameters)
          // The same rebuild as kind 7, but for type 3: its overrides are cleared and its ignored
          // flags replaced before applying.
          builder.clearOverridesOfType(3)
          builder.ignoredSelectionFlags = -3
          val newParameters = SelectionParameters(builder)
          (player1 as PlayerImpl).applySelectionParameters(newParameters)
          controlView.settingsWindow.dismiss()
        }
      }
      10 -> {
        val manager = target as ControlsLayoutManager
        // Hide callbacks are reset on every click. Only the two listed view ids also start the
        // show or hide animator, and other ids just reset.
        manager.resetHideCallbacks()
        if (view.id == 2131427716) {
          manager.showAnimator.start()
        } else if (view.id == 2131427715) {
          manager.hideAnimator.start()
        }
      }
      11 -> {
        val fragment: BaseFragment = target as ProfileEditFragment
        fragment.navigateBack()
      }
      12 -> {
        val fragment: BaseFragment = target as BelnoVioCardFragment
        fragment.navigateBack()
      }
      13 -> {
        val fragment: BaseFragment = target as PaymentMethodFragment
        fragment.navigateBack()
      }
      14 -> {
        val fragment: BaseFragment = target as PaymentMethodsFragment
        fragment.navigateBack()
      }
      15 -> {
        val fragment: Fragment = target as WalletTopUpSuccessFragment
        // requireActivity throws if the fragment is detached. The activity must be a
        // ProfileActivity, whose back stack loses its top entry.
        val activity: FragmentActivity = fragment.requireActivity()
        (activity as ProfileActivity).supportFragmentManager.popBackStack()
      }
      16 -> {
        val fragment: BaseFragment = target as BeforeYouRedeemFragment
        fragment.navigateBack()
      }
      17 -> {
        val fragment: BaseFragment = target as OnboardingFragmentHolder
        fragment.navigateBack()
      }
      18 -> {
        val fragment = target as OnboardingFragment
        val model: OnboardingViewModel = fragment.viewModel
        model.onStartClicked()
      }
      19 -> {
        val fragment = target as VoucherCodeInputFragment
        val viewLifecycleOwner: LifecycleOwner = fragment.viewLifecycleOwner
        // The task is tied to the view lifecycle, so it is cancelled when the fragment's view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = RedeemVoucherTask(fragment, null))
      }
      20 -> CompassViewImpl.a(target as CompassViewImpl, view)
      21 -> {
        val endIcon = target as ClearTextEndIcon
        val editText = endIcon.editText
        if (editText != null) {
          // The icon state is refreshed after clearing so it reflects the now empty text. Without
          // an EditText nothing happens.
          editText.text?.clear()
          endIcon.refreshIconState()
        }
      }
      22 -> (target as DropdownEndIcon).toggleDropdown()
      23 -> {
        val endIcon = target as PasswordToggleEndIcon
        val textField = endIcon.textField
        if (textField != null) {
          // The selection end is read before the transformation method is swapped and restored
          // afterwards, so the cursor stays put. A negative value is not restored.
          val selectionEnd = textField.selectionEnd
          val current = endIcon.textField
          // Masked text becomes plain, and anything else, including plain text, becomes masked.
          if (current != null && current.transformationMethod is PasswordTransformationMethod) {
            endIcon.textField!!.transformationMethod = null
          } else {
            endIcon.textField!!.transformationMethod = PasswordTransformationMethod.getInstance()
          }
          if (selectionEnd >= 0) {
            endIcon.textField!!.setSelection(selectionEnd)
          }
          endIcon.refreshIconState()
        }
      }
      24 -> {
        val dialog: DialogFragment = target as StationsFilterFragment
        dialog.dismiss()
      }
      25 -> IntercomCarouselActivity.g(target as IntercomCarouselActivity, view)
      26 -> IntercomArticleSearchActivity.h(target as IntercomArticleSearchActivity, view)
      27 -> IntercomArticleSearchActivity.i(target as IntercomActivityArticleSearchBinding, view)
      28 -> {
        val fragment = target as TripControlsFragment
        val model: TripViewModel = fragment.tripViewModel
        // Kind 28 and the default branch do the same thing on different fragments, each through
        // its own tripViewModel.
        model.onPrimaryActionClicked()
      }
      else -> {
        val fragment = target as TripControlsSheetFragment
        val model: TripViewModel = fragment.tripViewModel
        model.onPrimaryActionClicked()
      }
    }
  }
}
