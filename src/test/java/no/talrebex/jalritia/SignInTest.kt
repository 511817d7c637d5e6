package no.talrebex.jalritia

import app.jalritia.state.ViewModelFactoryProvider2
import app.ui.onboarding.ShowSnackbar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import no.talrebex.jalritia.model.AuthVerificationMode
import no.talrebex.jalritia.ui.authentication.smscode.SmsOtpAuthViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The SMS code step, its view model built by the graph's factory, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignInTest : StartApp() {
    private val phone = "+4799999999"

    /** The phone step's outcome: a verification the server created, kept by the app. */
    private fun smsCodeScreen(): SmsOtpAuthViewModel {
        pickSystem("testby")
        runBlocking {
            val token = app.userRepository.requestVerificationToken(phone, AuthVerificationMode.LOGIN, emptyList())
            app.authRepository.setVerificationToken(token)
        }
        val viewModel = ViewModelFactoryProvider2(graph, null, 37).get() as SmsOtpAuthViewModel
        // Observed as the screen's binding observes it.
        viewModel.canSubmit.observeForever {}
        return viewModel
    }

    @Test
    fun rightCodeSignsInAndStoresTheTokenAndUser() {
        val viewModel = smsCodeScreen()
        viewModel.code.value = backend.lastSmsCode(phone)

        viewModel.onSubmitClicked()

        assertEquals(phone, await { viewModel.signedIn.value }.mobile)
        assertTrue(app.authRepository.isLoggedIn())
        assertEquals(phone, runBlocking { graph.authStateProvider2.get().data.first().profileInfo.mobile })
    }

    @Test
    fun wrongCodeShowsTheError() {
        val viewModel = smsCodeScreen()
        viewModel.code.value = "000000".takeIf { it != backend.lastSmsCode(phone) } ?: "111111"

        viewModel.onSubmitClicked()

        assertEquals(ShowSnackbar(common.BindingValue(R.string.error_code_validation)), await { viewModel.events.value })
        assertFalse(app.authRepository.isLoggedIn())
    }
}
