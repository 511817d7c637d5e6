package no.talrebex.jalritia

import app.jalritia.state.ViewModelFactoryProvider2
import kotlinx.coroutines.runBlocking
import no.talrebex.jalritia.ui.terms.TermsUpdatedViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The updated terms screen's view model, built by the graph's factory, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class TermsUpdatedTest : StartApp() {
    @Test
    fun acceptingUpdatesTheLegalConsentsOnTheServer() {
        pickSystem("testby")
        signIn("+4799999999")
        runBlocking { app.synchroniser.sync() }
        val viewModel = ViewModelFactoryProvider2(graph, null, 42).get() as TermsUpdatedViewModel
        viewModel.uiState.observeForever {}
        await { viewModel.uiState.value?.takeIf { it.firstOptionVisible } }
        assertFalse(viewModel.uiState.value!!.acceptEnabled)

        viewModel.firstChecked.value = true
        viewModel.fourthChecked.value = true
        assertTrue(viewModel.uiState.value!!.acceptEnabled)
        runBlocking { viewModel.acceptTerms() }

        assertEquals(Unit, viewModel.accepted.value)
        val user = runBlocking { graph.jalritiaApiProvider.get().getCurrentUser() }!!
        assertTrue(user.agreedToTerms && user.agreedToSendDataToThirdParties)
    }
}
