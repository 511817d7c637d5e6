package no.talrebex.jalritia

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import about.AboutFragment
import app.main.actions.OpenProfileEvent
import deactivation.AccountDeactivationFragment
import kotlinx.coroutines.runBlocking
import no.talrebex.jalritia.ui.main.MainActivity
import no.talrebex.jalritia.ui.main.MainViewModel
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
 * The profile's edit and About screens (and the deactivation they lead to), driven as a rider does
 * from the app's start, against the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SignInScreensTest : StartApp() {
    companion object {
        private var riders = 0
    }

    /** A rider of their own for each test (a phone gets only a few codes in ten minutes). */
    private val phone = "+47" + (42000000 + riders++)

    private fun <T> views(view: View, type: Class<T>): List<T> = when {
        type.isInstance(view) -> listOf(type.cast(view))
        view is ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it), type) }
        else -> emptyList()
    }

    private fun TextView.tap() = performClick().also { shadowOf(Looper.getMainLooper()).idle() }

    /** A signed-in rider's profile, opened from the map as its profile button does. */
    private fun profile(): ProfileActivity {
        pickSystem("testby")
        backend.addUser(phone, "testby")
        signIn(phone)
        val main = follow(launch()) as MainActivity
        ViewModelProvider(main)[MainViewModel::class.java].events.value = OpenProfileEvent
        return follow(await { shadowOf(app).nextStartedActivity }) as ProfileActivity
    }

    /** The screen the profile's link with the text link opens. */
    private inline fun <reified T : Fragment> opened(activity: ProfileActivity, link: Int): T {
        val profile = await { activity.supportFragmentManager.fragments.firstOrNull()?.view }
        views(profile, TextView::class.java).first { it.text == activity.getString(link) }.tap()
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
        binding.toolbar.menu.performIdentifierAction(binding.toolbar.menu.getItem(0).itemId, 0)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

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
    fun aConfirmedDeactivationRequestsTheDeletionAndShowsTheDeactivation() {
        val activity = profile()
        val binding = opened<ProfileEditFragment>(activity, R.string.profile_edit_link).binding!!

        binding.saveButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        val deactivation = await { activity.supportFragmentManager.fragments.filterIsInstance<AccountDeactivationFragment>().firstOrNull()?.view }
        assertNotNull(serverUser().userDeletionRequest)
        assertTrue(activity.getString(R.string.profile_deactivation_deactivate_title) in await { texts(deactivation).takeIf { it.isNotEmpty() } })
    }

    @Test
    fun aboutShowsTheSystemsContactAndOpensTheTermsOfUse() {
        val activity = profile()
        runBlocking { app.synchroniser.sync() }
        val about = opened<AboutFragment>(activity, R.string.profile_about_link)

        await { texts(about.requireView()).takeIf { "support@testby.example" in it } }
        (views(about.requireView(), TextView::class.java).first { it.text == activity.getString(R.string.terms_of_use) }.parent as View).performClick()

        val page = await { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == WebviewActivity::class.java.name } }
        assertTrue(page.getStringExtra("extra.url")!!.endsWith("/terms-of-use"))
    }
}
