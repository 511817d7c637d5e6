package no.talrebex.jalritia

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import no.talrebex.jalritia.model.MemberGender
import no.talrebex.jalritia.ui.main.MainActivity
import no.talrebex.jalritia.ui.profile.ProfileActivity
import org.robolectric.Shadows.shadowOf

/** The profile and the screens its links and rows open, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest : ProfileScreens() {
    companion object {
        private var riders = 0
    }

    /** A rider of their own for each test (a phone gets only a few codes in ten minutes). */
    private val phone = "+478" + (1000000 + riders++)

    private fun signedIn() {
        pickSystem("testby")
        backend.addUser(phone, "testby")
        signIn(phone)
    }

    private fun serverUser() = runBlocking { graph.jalritiaApiProvider.get().getCurrentUser()!! }

    /** Types text into the field whose hint is hint, as the rider does. */
    private fun Fragment.type(hint: Int, text: String) {
        val field = await { shownViews(requireView()).filterIsInstance<TextInputLayout>().firstOrNull { it.hint == getString(hint) } }
        field.editText!!.setText(text)
    }

    /** The profile edit screen, from the profile's edit link. */
    private fun editScreen(): Fragment {
        val activity = profile()
        activity.tap(app.getString(R.string.profile_edit_link))
        val edit = activity.screen("ProfileEdit")
        await { texts(edit.requireView()).takeIf { it.isNotEmpty() } }
        return edit
    }

    /** Taps the row showing text in the list of the dialog shown last (through its list, as Android does). */
    private fun pick(text: String) {
        val list = dialog().listView
        val row = await { shownViews(list).firstOrNull { word(it) == text } }
        list.performItemClick(row, list.getPositionForView(row), 0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Saves the edit screen (its toolbar's save) and confirms. */
    private fun Fragment.save() {
        tap(getString(R.string.profile_edit_save))
        confirm()
    }

    @Test
    fun profileScreenShowsTheRider() {
        pickSystem("testby")
        signIn("+4799999999")
        val activity = profile()

        val shown = await { texts(activity.window.decorView).takeIf { "Kari Nordmann" in it } }
        assertTrue("kari@testby.example" in shown)
        // A Norwegian number in its national format, from the phone number metadata in the assets.
        assertTrue("99 99 99 99" in shown)
    }

    @Test
    fun editedProfileIsSavedOnTheServer() {
        signedIn()
        val edit = editScreen()

        edit.type(R.string.profile_edit_name, "Ola Nordmann")
        edit.type(R.string.profile_edit_email, "ola@testby.example")
        edit.type(R.string.profile_edit_postal_code, "0150")
        // The gender choice shows the rider's (none given); its list offers the options in words.
        edit.tap(app.getString(R.string.layouts_gender_unknown))
        pick(app.getString(R.string.layouts_gender_female))
        assertTrue(app.getString(R.string.layouts_gender_female) in texts(edit.requireView()))
        show(edit.requireActivity(), "profile-edit")
        edit.save()

        val user = await { serverUser().takeIf { it.name == "Ola Nordmann" } }
        assertEquals("ola@testby.example", user.email)
        assertEquals("0150", user.postalCode)
        assertEquals(MemberGender.FEMALE, user.gender)
    }

    @Test
    fun invalidEmailOrBirthYearBlocksSaving() {
        signedIn()
        val edit = editScreen()
        val save = edit.requireView().findViewById<Toolbar>(R.id.profileEditToolbar).menu.getItem(0)

        edit.type(R.string.profile_edit_email, "ola@")
        await { save.takeIf { !it.isEnabled } }

        edit.type(R.string.profile_edit_email, "ola@testby.example")
        await { save.takeIf { it.isEnabled } }
        edit.type(R.string.profile_edit_birth_year, "1850")
        await { save.takeIf { !it.isEnabled } }
    }

    @Test
    fun notificationConsentsAreSavedOnTheServer() {
        signedIn()
        val edit = editScreen()

        edit.type(R.string.profile_edit_email, "ola@testby.example")
        edit.tap(app.getString(R.string.profile_edit_agree_email))
        edit.tap(app.getString(R.string.profile_edit_agree_promotions))
        edit.save()

        val user = await { serverUser().takeIf { it.agreedToReceiveEmail } }
        assertTrue(user.agreedToReceiveExternalPromotions)
        assertFalse(user.agreedToSendDataToThirdParties)
    }

    @Test
    fun aboutShowsTheSystemsContact() {
        signedIn()
        inApp { app.synchroniser.sync() }
        val activity = profile()

        activity.tap(app.getString(R.string.profile_about_link))

        await { texts(activity.screen("About").requireView()).takeIf { "support@testby.example" in it } }
        show(activity, "about")
    }

    @Test
    fun deletingTheAccountRequestsItsDeletionAndShowsTheDeactivation() {
        signedIn()
        inApp { app.synchroniser.sync() }
        val edit = editScreen()

        edit.tap(app.getString(R.string.profile_deactivation_deactivate_action))
        assertEquals(app.getString(R.string.profile_deactivation_deactivate_note), dialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        confirm()

        await { serverUser().userDeletionRequest }
        // The notice where sign-in shows it (onboarding), whose Write to support opens the mail app.
        val notice = follow(await { shadowOf(app).nextStartedActivity })
        await { texts(notice.window.decorView).takeIf { app.getString(R.string.profile_deactivation_deactivate_title) in it } }
        show(notice, "profile-deactivation")
        notice.tap(app.getString(R.string.deactivation_contact_support))
        assertEquals("mailto:support@testby.example", await { shadowOf(app).nextStartedActivity }.data.toString())
    }

    @Test
    fun anUnpaidInvoiceStopsTheDeactivation() {
        signedIn()
        backend.addInvoice(phone, 100.0)
        val edit = editScreen()

        edit.tap(app.getString(R.string.profile_deactivation_deactivate_action))

        assertEquals(app.getString(R.string.profile_deactivation_blocked_unpaid_invoices),
            dialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertNull(serverUser().userDeletionRequest)
    }

    @Test
    fun unpaidOrdersStopTheDeactivation() {
        signedIn()
        backend.enableWallet(phone)
        runBlocking { graph.jalritiaApiProvider.get().placeWalletDepositOrder(100.0) }
        val edit = editScreen()

        edit.tap(app.getString(R.string.profile_deactivation_deactivate_action))

        assertEquals(app.getString(R.string.profile_deactivation_blocked_unpaid_orders),
            dialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun pushNotificationsTurnedOffAndOnInTheSettingsAreFollowedByTheServer() {
        signedIn()
        val main = Robolectric.buildActivity(MainActivity::class.java, launch()).setup()
        // The main screen sends the setting as it starts.
        assertEquals(true, await { serverUser().enabledPushNotifications })
        main.get().tap(app.getString(R.string.main_menu_profile))
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val activity = profile.get()

        activity.tap(app.getString(R.string.wpay_notifications_title))
        val screen = activity.screen("Notifications")
        await { texts(screen.requireView()).takeIf { app.getString(R.string.wpay_notifications_on) in it } }
        show(activity, "notifications")
        screen.tap(app.getString(R.string.wpay_notifications_settings))

        // Android's notification settings of the app: the rider turns them off there and comes back.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).nextStartedActivity.action)
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        notifications.setNotificationsEnabled(false)
        profile.pause().resume()
        await { texts(screen.requireView()).takeIf { app.getString(R.string.wpay_notifications_off) in it } }
        // The profile's own reading of the user, as it comes back, is in before the main screen sends the change.
        settle()

        // Back on the main screen, the server's user follows; and again once turned on.
        main.pause().resume()
        await { serverUser().enabledPushNotifications?.takeIf { !it } }
        await { app.userRepository.user?.enabledPushNotifications?.takeIf { !it } }
        notifications.setNotificationsEnabled(true)
        main.pause().resume()
        await { serverUser().enabledPushNotifications?.takeIf { it } }
    }
}
