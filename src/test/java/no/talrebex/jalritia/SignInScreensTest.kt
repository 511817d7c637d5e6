package no.talrebex.jalritia

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.ui.onboarding.OnboardingFragment
import app.ui.onboarding.SelectCountryCodeFragment
import fragment.WelcomeFragment
import no.talrebex.jalritia.ui.authentication.smscode.SmsOtpAuthFragment
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import about.AboutFragment
import kotlinx.coroutines.runBlocking
import no.talrebex.jalritia.ui.main.MainActivity
import no.talrebex.jalritia.ui.profile.ProfileActivity
import no.talrebex.jalritia.ui.webview.WebviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ui.profile.edit.ProfileEditFragment

/**
 * The sign-in screens (phone with its country code list and terms, SMS code, email confirmation)
 * and the profile's edit and About screens, driven as a rider
 * does from the app's start, against the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SignInScreensTest : StartApp() {
    companion object {
        private var riders = 0
    }

    /** A rider of their own for each test (a phone gets only a few codes in ten minutes). */
    private val number = (42000000 + riders++).toString()
    private val phone = "+47$number"

    private fun host(activity: FragmentActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.onboardingNavHost) as NavHostFragment

    private fun screen(activity: FragmentActivity): Fragment? = host(activity).childFragmentManager.primaryNavigationFragment

    /** The app started for a rider the stand-in knows but who is not signed in: the welcome screen. */
    private fun welcome(known: Boolean = true): FragmentActivity {
        pickSystem("testby")
        if (known) backend.addUser(phone, "testby")
        inApp { app.synchroniser.sync() }
        return follow(launch()) as FragmentActivity
    }

    /**
     * From the welcome screen on to the phone screen (logging in, or signing up with [signUp]), with
     * +47 picked from the country list.
     */
    private fun phoneScreen(activity: FragmentActivity, signUp: Boolean = false): OnboardingFragment {
        val welcome = await { (screen(activity) as? WelcomeFragment)?.binding }
        tap(if (signUp) welcome.titleView else welcome.subtitleView)
        val phoneScreen = await { screen(activity) as? OnboardingFragment }
        val binding = await { phoneScreen.binding }
        tap(binding.countryCodeText)
        val countries = await { activity.supportFragmentManager.fragments.filterIsInstance<SelectCountryCodeFragment>().firstOrNull()?.binding }
        countries.searchView.setQuery("Norway", false)
        tap(countries.recyclerView, "+47")
        await { "+47".takeIf { binding.countryCodeText.text.toString() == it } }
        return phoneScreen
    }

    /** Types the number and asks for the code: the SMS code screen. */
    private fun smsCodeScreen(activity: FragmentActivity): SmsOtpAuthFragment {
        val binding = phoneScreen(activity).binding!!
        binding.phoneNumberInput.setText(number)
        activity.tap(activity.getString(R.string.phone_auth_send))
        return await { screen(activity) as? SmsOtpAuthFragment }
    }

    /** Signs in on the SMS code screen with the code the stand-in sent. */
    private fun signInOnScreens(activity: FragmentActivity) {
        val binding = smsCodeScreen(activity).binding!!
        binding.inputEditText.setText(backend.lastSmsCode(phone))
        activity.tap(activity.getString(R.string.sms_code_submit))
        await { app.authRepository.isLoggedIn().takeIf { it } }
    }

    @Test
    fun phoneScreenWithACountryCodeFromTheListCreatesAVerification() {
        val activity = welcome(known = false)
        val binding = phoneScreen(activity, signUp = true).binding!!
        // Signing up, the terms sentence shows; it links the terms of use (first) and the data
        // policy, each opening its page.
        val label = await { binding.termsLabel.takeIf { it.isShown } }
        val terms = label.text as Spanned
        val links = terms.getSpans(0, terms.length, ClickableSpan::class.java).sortedBy { terms.getSpanStart(it) }
        assertEquals(2, links.size)
        links[0].onClick(label)
        assertTrue(shadowOf(app).nextStartedActivity.data.toString().endsWith("/terms-of-use"))

        binding.phoneNumberInput.setText(number)
        tap(binding.termsBox)
        activity.tap(activity.getString(R.string.phone_auth_send))

        await { screen(activity) as? SmsOtpAuthFragment }
        assertNotNull(backend.lastSmsCode(phone))
        show(activity, "sms-code")
    }

    @Test
    fun rightSmsCodeSignsInAndStoresTheTokenAndUser() {
        val activity = welcome()

        signInOnScreens(activity)

        assertEquals(phone, app.userRepository.user!!.mobile)
        // A returning rider (who agreed to the terms at sign-up) goes on to the main screen.
        assertEquals(MainActivity::class.java.name, await { shadowOf(app).nextStartedActivity }.component!!.className)
    }

    @Test
    fun wrongSmsCodeShowsTheError() {
        val activity = welcome()
        val binding = smsCodeScreen(activity).binding!!

        binding.inputEditText.setText(if (backend.lastSmsCode(phone) == "000000") "111111" else "000000")
        activity.tap(activity.getString(R.string.sms_code_submit))

        await { texts(activity.window.decorView).takeIf { activity.getString(R.string.error_code_validation) in it } }
        assertFalse(app.authRepository.isLoggedIn())
    }

    /** A signed-in rider's profile, opened with the main screen's menu item Profile. */
    private fun profile(): ProfileActivity {
        pickSystem("testby")
        backend.addUser(phone, "testby")
        signIn(phone)
        val main = follow(launch()) as MainActivity
        main.tap(app.getString(R.string.main_menu_profile))
        return follow(await { shadowOf(app).nextStartedActivity }) as ProfileActivity
    }

    /** The screen the profile's link with the text link opens. */
    private inline fun <reified T : Fragment> opened(activity: ProfileActivity, link: Int): T {
        val profile = await { activity.supportFragmentManager.fragments.firstOrNull()?.view }
        tap(profile, activity.getString(link))
        return await { activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.takeIf { it.view != null } }
    }

    private fun serverUser() = runBlocking { graph.jalritiaApiProvider.get().getCurrentUser()!! }

    @Test
    fun editedProfileIsSavedAfterTheConfirmation() {
        val activity = profile()
        val edit = opened<ProfileEditFragment>(activity, R.string.profile_edit_link)
        val binding = edit.binding!!

        binding.firstInput.setText("Ola Nordmann")
        binding.secondInput.setText("ola@testby.example")
        binding.fourthInput.setText("0150")
        tap(binding.toolbar, binding.toolbar.menu.getItem(0).title.toString())
        tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))

        await { activity.supportFragmentManager.fragments.none { it is ProfileEditFragment }.takeIf { it } }
        val user = serverUser()
        assertEquals("Ola Nordmann", user.name)
        assertEquals("ola@testby.example", user.email)
        assertEquals("0150", user.postalCode)
    }

    @Test
    fun anInvalidEmailShowsItsMessageAndCannotBeSaved() {
        val activity = profile()
        val binding = opened<ProfileEditFragment>(activity, R.string.profile_edit_link).binding!!

        binding.secondInput.setText("ola@")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(activity.getString(R.string.phone_number_helper_text), binding.secondInputLayout.helperText.toString())
        assertFalse(binding.toolbar.menu.getItem(0).isEnabled)
    }

    @Test
    fun aboutShowsTheSystemsContactAndOpensTheTermsOfUse() {
        val activity = profile()
        inApp { app.synchroniser.sync() }
        val about = opened<AboutFragment>(activity, R.string.profile_about_link)

        await { texts(about.requireView()).takeIf { "support@testby.example" in it } }
        tap(about.requireView(), activity.getString(R.string.terms_of_use))

        val page = await { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == WebviewActivity::class.java.name } }
        assertTrue(page.getStringExtra("extra.url")!!.endsWith("/terms-of-use"))
    }
}
