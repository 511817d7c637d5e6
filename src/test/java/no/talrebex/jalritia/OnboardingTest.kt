/*
 * Drives the app's onboarding from a launcher start on a Robolectric main looper, against a
 * backend whose riders, SMS codes, email rules and deletion requests each test sets up first. The
 * private helpers chain one path: welcome() finds the welcome fragment, phoneScreen() taps into
 * the phone fragment, smsCodeScreen() sends the number, and signUp() adds the terms box, the code
 * and profileSteps(). Each test usually calls pickSystem and inApp sync before welcome(). Each
 * test then asserts on what the UI shows, on the next activity started, or on the user the API
 * returns.
 */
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
import app.emailconfirmation.EmailConfirmationFragment
import no.talrebex.jalritia.ui.onboarding.profiledata.OnboardingProfileDataViewModel
import no.talrebex.jalritia.ui.onboarding.profiledata.OnboardingProfileNameViewModel
import ui.onboarding.profile.DataInputItem
import no.talrebex.jalritia.ui.authentication.phone.PhoneAuthViewModel
import no.talrebex.jalritia.ui.onboarding.OnboardingActivity
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.ui.binding.PhoneAuthBinding
import app.ui.binding.SmsOtpAuthBinding
import app.ui.onboarding.OnboardingFragment
import no.talrebex.jalritia.ui.authentication.smscode.SmsOtpAuthFragment
import no.talrebex.jalritia.ui.main.MainActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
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

    companion object {
        /**
         * Shared by all instances of the class. JUnit makes a new instance for each test method,
         * so each test draws the next value.
         */
        private var riders = 0
    }

    /** A number of its own for each test (a phone gets only a few codes in ten minutes). */
    private val number = (612000000 + riders++).toString()
    /** The phone screen's default country code is +33. */
    private val phone = "+33$number"

    /**
     * The cast throws if the onboarding nav host is missing or is of another type, so a helper
     * used on the wrong activity fails at once.
     */
    private fun host(activity: FragmentActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.onboardingNavHost) as NavHostFragment

    /**
     * The nav host's primary navigation fragment is the one for its current destination, so
     * callers compare it with a fragment class to know which step is showing.
     */
    private fun screen(activity: FragmentActivity) = host(activity).childFragmentManager.primaryNavigationFragment

    /**
     * The block yields null until the window's visible texts include the text, so the await holds
     * until it appears and then returns those texts.
     */
    private fun shown(activity: FragmentActivity, text: String) =
        await { texts(activity.window.decorView).takeIf { text in it } }

    /** The launcher's first screen, the welcome. */
    private fun welcome(): FragmentActivity {
        // The launch intent is followed into a real activity; the cast and the assertTrue fail the
        // test if the launcher starts anything other than the onboarding activity.
        val activity = follow(launch()) as FragmentActivity
        assertTrue(activity is OnboardingActivity)
        // Waits until the welcome fragment is the current destination, so the caller's next tap
        // finds the welcome's controls.
        await { screen(activity) as? WelcomeFragment }
        return activity
    }

    /** The phone screen, reached with the welcome's control of that word. */
    private fun phoneScreen(activity: FragmentActivity, control: String): PhoneAuthBinding {
        activity.tap(control)
        // The same onboarding fragment serves both sign-up and log-in; the welcome control tapped
        // decides which mode it opens in.
        return await { (screen(activity) as? OnboardingFragment)?.binding }
    }

    /** Types the number and sends it: the SMS code screen. */
    private fun smsCodeScreen(activity: FragmentActivity, binding: PhoneAuthBinding): SmsOtpAuthBinding {
        // The number goes in without a country prefix; the screen adds its default code, which the
        // phone field matches.
        binding.phoneNumberInput.setText(number)
        activity.tap(activity.getString(R.string.phone_auth_send))
        // Returns only once the SMS code fragment has a binding, so typing into it cannot run
        // ahead of the screen.
        return await { (screen(activity) as? SmsOtpAuthFragment)?.binding }
    }

    /** The profile steps a new rider goes through: name, email and year of birth given, the rest skipped. */
    private fun profileSteps(activity: FragmentActivity) {
        // The profile steps: the name, then on to the end.
        await { host(activity).navController.currentDestination?.id?.takeIf { it == R.id.profileDataFragment } }
        // Exactly two inputs mark the name step; the first gets the first name and the second the
        // last name.
        val name = await { shownViews(activity.window.decorView).filterIsInstance<EditText>().takeIf { it.size == 2 } }
        name[0].setText("Ola")
        name[1].setText("Nordmann")
        // The next button is found only once it is enabled, so the tap below is not lost on a
        // button the form has not yet unlocked.
        await { shownViews(activity.window.decorView).firstOrNull { word(it) == activity.getString(R.string.onboarding_profile_next) && it.isEnabled } }
        show(activity, "profile-name")
        activity.tap(activity.getString(R.string.onboarding_profile_next))
        shown(activity, activity.getString(R.string.onboarding_profile_title_email))
        // singleOrNull keeps the await going while the old step's inputs are still shown or the
        // new one is not yet there.
        await { shownViews(activity.window.decorView).filterIsInstance<EditText>().singleOrNull() }.setText("ola@testby.example")
        activity.tap(activity.getString(R.string.onboarding_profile_next))
        // The year of birth: typed; the steps after it skipped.
        shown(activity, activity.getString(R.string.onboarding_profile_title_birth_year))
        await { shownViews(activity.window.decorView).filterIsInstance<EditText>().singleOrNull() }.setText("1990")
        activity.tap(activity.getString(R.string.onboarding_profile_next))
        shown(activity, activity.getString(R.string.onboarding_profile_title_gender))
        activity.tap(activity.getString(R.string.onboarding_profile_skip))
        shown(activity, activity.getString(R.string.onboarding_profile_title_postal_code))
        activity.tap(activity.getString(R.string.onboarding_profile_skip))
        // The profile is saved and its success message shows for a second.
        await {
            // Each try moves the main looper's clock on one second, so posted delays (such as the
            // success message's) run. The loop ends when the activity is finishing.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            activity.isFinishing.takeIf { it }
        }

    }

    /** Signs a new rider up from the phone screen: number, terms, SMS code, profile steps. */
    private fun signUp(activity: FragmentActivity, binding: PhoneAuthBinding) {
        // The terms are required: the send button waits for them.
        await { binding.termsBox.takeIf { it.isShown } }
        // The number is typed before the box is ticked, so the assertion shows that a number alone
        // leaves the send button disabled.
        binding.phoneNumberInput.setText(number)
        assertFalse(binding.sendButton.isEnabled)
        tap(binding.termsBox)
        val sms = smsCodeScreen(activity, binding)
        // The code the backend last issued for this phone is typed in, as a rider would copy it
        // from the SMS.
        sms.inputEditText.setText(backend.lastSmsCode(phone))
        activity.tap(activity.getString(R.string.sms_code_submit))
        profileSteps(activity)
    }

    @Test
    fun aFreshInstallPicksItsSystemOnThePhoneScreen() {
        // Unlike the other tests, this one calls no pickSystem, so the phone screen starts with no
        // stored system.
        val activity = welcome()
        val binding = phoneScreen(activity, activity.getString(R.string.welcome_sign_up))

        // No system stored: the rider picks one; an id the server doesn't know shows its message.
        fun pick(id: String) {
            activity.tap(activity.getString(R.string.phone_auth_system_switch))
            // Robolectric keeps the latest dialog shown; the await holds until it is the system
            // switch's AlertDialog.
            val dialog = await { ShadowDialog.getLatestDialog() as? AlertDialog }
            shownViews(dialog.window!!.decorView).filterIsInstance<EditText>().single().setText(id)
            tap(dialog.window!!.decorView, activity.getString(android.R.string.ok))
        }
        pick("nowhere")
        shown(activity, "No system nowhere")
        // After an unknown id, the system-choosing control stays, since nothing was stored.
        assertTrue(binding.submitButton.isShown)

        pick("testby")
        await { binding.termsBox.takeIf { it.isShown } }
        // With a known system, the terms appear and the system control goes away.
        await { binding.submitButton.takeIf { !it.isShown } }
        // Reads the stored id through the app's dependency graph, so the test checks what was
        // saved and not just what is shown.
        assertEquals("testby", inApp { graph.systemIdRepositoryProvider.get().readStoredSystemId() }.value)
        show(activity, "phone-screen")
    }

    @Test
    fun aNewRiderSignsUpWithTheTermsAndEndsOnTheMainScreen() {
        pickSystem("testby")
        // Synchronising before launch lets the app hold the system's data when the welcome shows.
        inApp { app.synchroniser.sync() }
        val activity = welcome()
        signUp(activity, phoneScreen(activity, activity.getString(R.string.welcome_sign_up)))

        // nextStartedActivity removes the intent from Robolectric's queue; the await holds until
        // the onboarding starts the main activity.
        assertEquals(MainActivity::class.java.name, await { shadowOf(app).nextStartedActivity }.component!!.className)
        // Asks the API directly, so the name and email are checked as the server stored them.
        val user = runBlocking { graph.jalritiaApiProvider.get().getCurrentUser() }!!
        assertEquals("Ola Nordmann", user.name)
        assertEquals("ola@testby.example", user.email)
    }

    @Test
    fun theWelcomesBuyLeadsThroughSignUpToTheProducts() {
        pickSystem("testby")
        inApp { app.synchroniser.sync() }
        val activity = welcome()

        signUp(activity, phoneScreen(activity, activity.getString(R.string.welcome_buy)))

        // The main screen, with the products over it.
        val started = listOf(await { shadowOf(app).nextStartedActivity }, await { shadowOf(app).nextStartedActivity })
        // Compared as sets, so the test does not depend on which of the two was started first.
        assertEquals(setOf(MainActivity::class.java.name, OnboardingActivity::class.java.name), started.map { it.component!!.className }.toSet())
        // single fails unless exactly one of the two intents carries the product-selection flag.
        val products = started.single { it.getBooleanExtra("key_is_product_selection", false) }
        val productsActivity = follow(products) as FragmentActivity
        // The followed activity's nav host must open on the products destination.
        assertEquals(R.id.productsFragment, host(productsActivity).navController.currentDestination?.id)
    }

    @Test
    fun aKnownNumberCannotSignUpAgainAndLogsIn() {
        pickSystem("testby")
        // The rider exists before sync, so sign-up with this number reaches an already-in-use
        // error from the server.
        backend.addRider(phone, "testby", "Kari Nordmann")
        inApp { app.synchroniser.sync() }
        val activity = welcome()
        val signUp = phoneScreen(activity, activity.getString(R.string.welcome_sign_up))
        await { signUp.termsBox.takeIf { it.isShown } }
        signUp.phoneNumberInput.setText(number)
        tap(signUp.termsBox)
        activity.tap(activity.getString(R.string.phone_auth_send))
        shown(activity, activity.getString(R.string.user_error_message_phone_number_already_in_use))

        // Back leaves the refused sign-up screen for the welcome, where the log-in control is
        // tapped.
        activity.onBackPressedDispatcher.onBackPressed()
        val logIn = phoneScreen(activity, activity.getString(R.string.welcome_log_in))
        // Log-in mode hides the terms box, so smsCodeScreen can send without ticking it.
        assertFalse(logIn.termsBox.isShown)
        val sms = smsCodeScreen(activity, logIn)
        sms.inputEditText.setText(backend.lastSmsCode(phone))
        activity.tap(activity.getString(R.string.sms_code_submit))

        assertEquals(MainActivity::class.java.name, await { shadowOf(app).nextStartedActivity }.component!!.className)
    }

    @Test
    fun anUnknownNumberCannotLogInAndIsToldSo() {
        pickSystem("testby")
        inApp { app.synchroniser.sync() }
        val activity = welcome()
        val logIn = phoneScreen(activity, activity.getString(R.string.welcome_log_in))
        logIn.phoneNumberInput.setText(number)
        activity.tap(activity.getString(R.string.phone_auth_send))
        // An unregistered number gets its error, and the screen after it must still be the phone
        // fragment.
        shown(activity, activity.getString(R.string.user_error_message_phone_number_not_registered))
        show(activity, "phone-screen-unknown-number")
        assertTrue(screen(activity) is OnboardingFragment)
    }

    @Test
    fun theSmsCodeIsSentAgainUntilTheServersLimit() {
        pickSystem("testby")
        backend.addRider(phone, "testby", "Kari Nordmann")
        inApp { app.synchroniser.sync() }
        val activity = welcome()
        // Log-in sends the first code, so backend.lastSmsCode already has a value to compare
        // against.
        val sms = smsCodeScreen(activity, phoneScreen(activity, activity.getString(R.string.welcome_log_in)))
        show(activity, "sms-code-screen")
        val first = backend.lastSmsCode(phone)

        activity.tap(activity.getString(R.string.sms_code_resend))
        shown(activity, activity.getString(R.string.sms_code_resent))
        // A resend must produce a new code, not repeat the old one.
        assertTrue(backend.lastSmsCode(phone) != first)

        // Five codes in ten minutes: the next is refused with the minutes to wait.
        // The app takes each answer in (stores its verification, posts its message) before the
        // rider taps again.
        fun settle() = repeat(20) { await { Unit }; Thread.sleep(50) }
        // The first send, one resend and these three make five codes, so the tap after the loop
        // asks for a sixth.
        repeat(3) {
            val before = backend.lastSmsCode(phone)
            activity.tap(activity.getString(R.string.sms_code_resend))
            // Waits for the backend to issue a code unlike the one before the tap, proving the
            // resend reached it.
            await<String> { backend.lastSmsCode(phone).takeIf { it != before } }
            settle()
        }
        activity.tap(activity.getString(R.string.sms_code_resend))
        // The refusal text starts with the fixed message and then adds the wait, so it is matched
        // by prefix.
        val refused = await { texts(activity.window.decorView).firstOrNull { it.startsWith(activity.getString(R.string.user_error_message_sending_too_many_requests)) } }
        // The refusal text itself is the failure message, so a failing run shows what the app
        // displayed.
        assertTrue(refused, refused.contains("minute"))

        // The last code sent still signs in.
        settle()
        // The fifth code, the last one issued before the refusal, must still sign in.
        sms.inputEditText.setText(backend.lastSmsCode(phone))
        activity.tap(activity.getString(R.string.sms_code_submit))
        assertEquals(MainActivity::class.java.name, await { shadowOf(app).nextStartedActivity }.component!!.className)
    }

    /** A signed-in rider, as the SMS code step leaves them. */
    private fun signedIn() {
        pickSystem("testby")
        signIn("+4799999999")
        inApp { app.synchroniser.sync() }
    }

    @Test
    fun theMainScreenAsksToConfirmTheEmailUntilItIsConfirmed() {
        pickSystem("testby")
        // Email confirmation is switched on for this system only; the finally turns it off again
        // even if an assertion fails.
        backend.setEmailConfirmationRequired("testby", true)
        try {
            backend.addRider(phone, "testby", "Kari Nordmann")
            // Signing in outside the UI lets the launch below open straight on the main screen.
            signIn(phone)
            inApp { app.synchroniser.sync() }
            follow(launch())
            // The main screen checks the rider's email and opens the confirmation.
            val opened = await { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == OnboardingActivity::class.java.name } }
            val activity = follow(opened) as FragmentActivity
            val confirmation = await { screen(activity) as? EmailConfirmationFragment }
            show(activity, "email-confirmation")

            // Not confirmed yet: the screen stays.
            activity.tap(activity.getString(R.string.email_confirmation_confirm))
            // Waits until the view model reports false, meaning the server's answer has arrived,
            // before checking the activity stays open.
            await { confirmation.viewModel.confirmed.value?.takeIf { !it } }
            assertFalse(activity.isFinishing)

            // Once the backend marks the email confirmed, the same tap must close the
            // confirmation.
            backend.confirmEmail(phone)
            activity.tap(activity.getString(R.string.email_confirmation_confirm))
            await { activity.isFinishing.takeIf { it } }
        } finally {
            backend.setEmailConfirmationRequired("testby", false)
        }
    }

    @Test
    fun anAccountWhoseDeletionWasAskedForIsToldSoAtSignInUntilSupportCancelsIt() {
        pickSystem("testby")
        backend.addRider(phone, "testby", "Kari Nordmann")
        // The deletion request is made before sign-in, so the SMS step ends on the deactivation
        // notice and not on the main screen.
        backend.requestDeletion(phone)
        inApp { app.synchroniser.sync() }
        val activity = welcome()
        val sms = smsCodeScreen(activity, phoneScreen(activity, activity.getString(R.string.welcome_log_in)))
        sms.inputEditText.setText(backend.lastSmsCode(phone))
        activity.tap(activity.getString(R.string.sms_code_submit))

        // The notice, with the date the rider asked for the deletion.
        shown(activity, activity.getString(R.string.profile_deactivation_deactivate_title))
        // Matched by prefix because the date that follows depends on when the request was made.
        assertTrue(texts(activity.window.decorView).any { it.startsWith("Your account deactivation was requested on") })
        show(activity, "deactivation-notice")
        activity.tap(activity.getString(R.string.deactivation_contact_support))
        // Support contact opens a mailto intent with the system's support address.
        assertEquals("mailto:support@testby.example", await { shadowOf(app).nextStartedActivity }.data.toString())

        // Still requested: the notice stays.
        activity.tap(activity.getString(R.string.deactivation_check_again))
        // Waits until the refreshed user still carries a deletion request, so the screen assertion
        // follows the server's answer.
        await { app.userRepository.user?.userDeletionRequest }
        assertTrue(screen(activity) is AccountDeactivationFragment)

        // With the request cancelled on the server, check-again leads on to the main screen.
        backend.cancelDeletion(phone)
        activity.tap(activity.getString(R.string.deactivation_check_again))
        assertEquals(MainActivity::class.java.name, await { shadowOf(app).nextStartedActivity }.component!!.className)
    }
}
