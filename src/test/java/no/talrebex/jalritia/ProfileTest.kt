package no.talrebex.jalritia

import app.jalritia.state.ViewModelFactoryProvider2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import no.talrebex.jalritia.ui.about.AboutViewModel
import no.talrebex.jalritia.ui.profile.deactivate.AccountDeactivationViewModel
import no.talrebex.jalritia.ui.profile.payments.OrdersInfoViewModel
import no.talrebex.jalritia.ui.profile.ProfileViewModel
import no.talrebex.jalritia.ui.profile.edit.ProfileEditViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import no.talrebex.jalritia.ui.profile.ProfileActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ui.profile.edit.DeactivationReason
import ui.profile.edit.TextType

/** The profile screens' view models, built by the graph's factory, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest : StartApp() {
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

    /**
     * Runs block in the view model's scope on the main thread, as the screen does, and waits for it
     * (blocking the main thread instead can deadlock with the work the block waits on).
     */
    private fun ViewModel.inScope(block: suspend () -> Unit) {
        val job = viewModelScope.launch { block() }
        await { if (job.isCompleted) true else null }
    }

    private fun <T> viewModel(case: Int) = @Suppress("UNCHECKED_CAST") (ViewModelFactoryProvider2(graph, null, case).get() as T)

    private fun serverUser() = runBlocking { graph.jalritiaApiProvider.get().getCurrentUser()!! }

    @Test
    fun profileScreenShowsTheRider() {
        pickSystem("testby")
        signIn("+4799999999")
        val activity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()

        val shown = await { texts(activity.window.decorView).takeIf { "Kari Nordmann" in it } }
        assertTrue("kari@testby.example" in shown)
        // A Norwegian number in its national format, from the phone number metadata in the assets.
        assertTrue("99 99 99 99" in shown)
    }

    @Test
    fun editedProfileIsSavedOnTheServer() {
        signedIn()
        val edit = viewModel<ProfileEditViewModel>(30)
        edit.navigateBack.observeForever {}
        await { edit.user.value }

        edit.name.value = "Ola Nordmann"
        edit.email.value = "ola@testby.example"
        edit.postalCode.value = "0150"
        edit.inScope { edit.save() }

        assertEquals(Unit, edit.navigateBack.value)
        val user = serverUser()
        assertEquals("Ola Nordmann", user.name)
        assertEquals("ola@testby.example", user.email)
        assertEquals("0150", user.postalCode)
    }

    @Test
    fun invalidEmailOrBirthYearBlocksSaving() {
        signedIn()
        val edit = viewModel<ProfileEditViewModel>(30)
        edit.canSave.observeForever {}
        await { edit.user.value }

        edit.email.value = "ola@"
        assertEquals(TextType.HINT, edit.emailErrorState.value)
        assertFalse(edit.canSave.value!!)

        edit.email.value = "ola@testby.example"
        assertTrue(edit.canSave.value!!)
        edit.yearOfBirth.value = "1850"
        assertFalse(edit.canSave.value!!)
    }

    @Test
    fun notificationConsentsAreSavedOnTheServer() {
        signedIn()
        val edit = viewModel<ProfileEditViewModel>(30)
        await { edit.user.value }

        edit.agreedToEmail.value = true
        edit.agreedToPromotions.value = true
        edit.inScope { edit.save() }

        val user = serverUser()
        assertTrue(user.agreedToReceiveEmail)
        assertTrue(user.agreedToReceiveExternalPromotions)
        assertFalse(user.agreedToSendDataToThirdParties)
    }

    @Test
    fun aboutShowsTheSystemsContact() {
        signedIn()
        runBlocking { app.synchroniser.sync() }
        val about = viewModel<AboutViewModel>(0)
        about.userState.observeForever {}
        assertEquals("support@testby.example", await { about.userState.value }.text)
    }

    @Test
    fun deletingTheAccountRequestsItsDeletionAndShowsTheDeactivation() {
        signedIn()
        val edit = viewModel<ProfileEditViewModel>(30)
        edit.deactivationReason.observeForever {}
        await { edit.user.value }

        edit.onDeactivateClicked()
        assertEquals(DeactivationReason.DEACTIVATION_CONFIRMATION, edit.deactivationReason.value)
        edit.inScope { edit.deactivate() }

        assertNotNull(serverUser().userDeletionRequest)
        val deactivation = viewModel<AccountDeactivationViewModel>(1)
        assertEquals(R.string.profile_deactivation_deactivate_title, deactivation.titleText.value!!.stringResId)
    }

    @Test
    fun unpaidOrdersStopTheDeactivation() {
        signedIn()
        backend.enableWallet(phone)
        runBlocking { graph.jalritiaApiProvider.get().placeWalletDepositOrder(100.0) }
        val orders = viewModel<OrdersInfoViewModel>(21)
        await { orders.secondLabelVisible.value?.takeIf { it } }
        val edit = viewModel<ProfileEditViewModel>(30)
        edit.deactivationReason.observeForever {}
        await { edit.user.value?.takeIf { it.hasUnpaidOrders } }

        edit.onDeactivateClicked()

        assertEquals(DeactivationReason.HAS_UNPAID_ORDERS, edit.deactivationReason.value)
    }
}
