package no.talrebex.jalritia

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.jalritia.state.ViewModelFactoryProvider2
import androidx.navigation.fragment.NavHostFragment
import app.ui.onboarding.ProceedToSmsCodeVerification
import app.ui.onboarding.ShowSnackbar
import common.BindingValue
import deactivation.AccountDeactivationFragment
import fragment.WelcomeFragment
import java.util.Date
import no.talrebex.jalritia.model.UserDeletionRequest
import no.talrebex.jalritia.model.UserDeletionRequestSource
import no.talrebex.jalritia.ui.profile.deactivate.AccountDeactivationViewModel
import no.talrebex.jalritia.ui.emailconfirmation.EmailConfirmationViewModel
import no.talrebex.jalritia.ui.onboarding.profiledata.OnboardingProfileDataViewModel
import no.talrebex.jalritia.ui.onboarding.profiledata.OnboardingProfileNameViewModel
import ui.onboarding.profile.DataInputItem
import no.talrebex.jalritia.ui.authentication.phone.PhoneAuthViewModel
import no.talrebex.jalritia.ui.onboarding.OnboardingActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Onboarding from the app's start against the stand-in: welcome, phone sign-in, profile data,
 * email confirmation, a deactivated account.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest : StartApp() {

    @Test
    fun newRiderIsWelcomedFirst() {
        pickSystem("testby")
        val activity = follow(launch()) as FragmentActivity
        assertTrue(activity is OnboardingActivity)
        val host = activity.supportFragmentManager.findFragmentById(R.id.onboardingNavHost) as NavHostFragment
        assertEquals(R.id.welcomeFragment, host.navController.currentDestination?.id)
        assertTrue(host.childFragmentManager.primaryNavigationFragment is WelcomeFragment)
    }

    /** The phone screen's view model, from the onboarding activity as the phone screen gets it. */
    private fun phoneScreen(): PhoneAuthViewModel {
        pickSystem("testby")
        runBlocking { app.synchroniser.sync() }
        val activity = follow(launch()) as FragmentActivity
        val viewModel = ViewModelProvider(activity)[PhoneAuthViewModel::class.java]
        viewModel.submitState.observeForever {}
        viewModel.privacyState.observeForever {}
        viewModel.isSignUpMode.value = true
        return viewModel
    }

    @Test
    fun phoneSignInWithTermsAcceptedCreatesAVerification() {
        val viewModel = phoneScreen()
        // Picked from the country code list (the phone screen's default is +33).
        viewModel.countryCode.value = "+47"
        viewModel.phoneNumber.value = "41234567"
        await { viewModel.privacyState.value?.takeIf { it.isTermsAgreementVisible } }
        assertFalse(viewModel.submitState.value!!.isOtpRequestEnabled)

        viewModel.termsChecked.value = true
        viewModel.sendDataChecked.value = true
        assertTrue(viewModel.submitState.value!!.isOtpRequestEnabled)
        viewModel.requestSmsCode()

        val event = await { viewModel.events.value as? ProceedToSmsCodeVerification }
        assertEquals("+4741234567", event.data.sentToPhoneNumber)
        assertNotNull(backend.lastSmsCode("+4741234567"))
    }

    @Test
    fun aNumberTheServerRejectsShowsItsError() {
        val viewModel = phoneScreen()
        viewModel.isSignUpMode.value = false
        viewModel.phoneNumber.value = "12"

        viewModel.requestSmsCode()

        val event = await { viewModel.events.value as? ShowSnackbar }
        assertFalse(viewModel.isLoading.value!!)
        assertTrue(!event.message.text.isNullOrEmpty())
    }

    /** A signed-in rider, as the SMS code step leaves them. */
    private fun signedIn() {
        pickSystem("testby")
        signIn("+4799999999")
        runBlocking { app.synchroniser.sync() }
    }

    @Test
    fun profileDataStepsAreSavedToTheUserOnTheServer() {
        signedIn()
        val profile = ViewModelFactoryProvider2(graph, null, 15).get() as OnboardingProfileDataViewModel
        val nameStep = ViewModelFactoryProvider2(graph, null, 18).get() as OnboardingProfileNameViewModel
        // The steps the profile screen asks for, and its name step passing on its input.
        profile.itemsToAskFor.add(DataInputItem.NAME)
        profile.visibleDataInputItem = DataInputItem.NAME
        nameStep.inputUpdate.observeForever { profile.onInputUpdated(it) }

        nameStep.lastName.value = ""
        assertFalse(profile.nextEnabledLiveData.value!!)
        nameStep.firstName.value = "Ola"
        nameStep.lastName.value = "Nordmann"
        assertTrue(profile.nextEnabledLiveData.value!!)
        profile.proceed()

        await { profile.addressData.value?.takeIf { it } }
        assertEquals("Ola Nordmann", runBlocking { graph.jalritiaApiProvider.get().getCurrentUser() }!!.name)
        assertEquals("Ola Nordmann", app.userRepository.user!!.name)
    }

    @Test
    fun emailConfirmationShowsTheConfirmedState() {
        signedIn()
        val viewModel = ViewModelFactoryProvider2(graph, null, 5).get() as EmailConfirmationViewModel

        runBlocking { viewModel.checkEmailConfirmed() }

        assertEquals(true, viewModel.confirmed.value)
        assertFalse(viewModel.isLoading.value!!)
    }

    @Test
    fun aRecentlyDeactivatedAccountIsToldSo() {
        signedIn()
        // The account as the server reports it after the rider asked for its deletion.
        val requested = UserDeletionRequest(Date(), UserDeletionRequestSource.USER)
        runBlocking { app.userRepository.setUserAndPersist(app.userRepository.user!!.copy(userDeletionRequest = requested)) }

        // The deactivation screen, shown over onboarding.
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        val screen = AccountDeactivationFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val viewModel = ViewModelProvider(screen)[AccountDeactivationViewModel::class.java]

        assertEquals(BindingValue(R.string.profile_deactivation_deactivate_title), viewModel.titleText.value)
        assertEquals(R.string.profile_deactivation_deactivate_message, viewModel.messageText.value!!.stringResId)
    }

    @Test
    fun anAccountWithoutTheRidersOwnDeletionRequestIsToldItIsSuspended() {
        signedIn()

        val viewModel = ViewModelFactoryProvider2(graph, null, 1).get() as AccountDeactivationViewModel

        assertEquals(BindingValue(R.string.profile_deactivation_suspend_title), viewModel.titleText.value)
    }
}
