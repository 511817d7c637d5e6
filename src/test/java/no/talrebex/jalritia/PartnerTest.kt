package no.talrebex.jalritia

import app.belnovio.loadBelnoVioCard
import app.jalritia.state.ViewModelFactoryProvider2
import common.BindingValue
import kotlinx.coroutines.runBlocking
import no.talrebex.jalritia.ui.partner.obos.ObosShareDayPassViewModel
import no.talrebex.jalritia.ui.profile.partner.BelnoVioCardViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rider's partner accounts: the partner transit card's view model, built by the graph's factory. */
@RunWith(RobolectricTestRunner::class)
class PartnerTest : StartApp() {
    private fun cardScreen(): BelnoVioCardViewModel {
        pickSystem("testby")
        signIn("+4799999999")
        return ViewModelFactoryProvider2(graph, null, 11).get() as BelnoVioCardViewModel
    }

    private fun serverCards() = runBlocking { graph.jalritiaApiProvider.get().getCurrentUser() }!!.partnerAccounts

    private fun BelnoVioCardViewModel.enter(id: String, serial: String, fiscalCode: String) {
        idNumber = id
        serialNumber = serial
        this.fiscalCode = fiscalCode
    }

    @Test
    fun attachingAndDetachingTheCard() {
        val viewModel = cardScreen()
        viewModel.enter("4711", "SN-0042", "RSSMRA80A01H501U")

        runBlocking { viewModel.loadBelnoVioCard() }

        assertEquals("SN-0042", viewModel.card?.serialNumber)
        assertEquals(BelnoVioCardViewModel.CardActionMode.REMOVE, viewModel.cardActionMode)
        assertTrue(viewModel.viewState.value!!.isCardDetailsVisible)
        assertEquals(app.getString(R.string.belnovio_card_remove), viewModel.viewState.value!!.actionButtonText)
        assertEquals(1, serverCards().size)

        runBlocking { viewModel.loadBelnoVioCard() }

        assertNull(viewModel.card)
        assertTrue(viewModel.viewState.value!!.isCardDetailsInputVisible)
        assertTrue(serverCards().isEmpty())
    }

    @Test
    fun aCardTheServerRefusesShowsItsMessage() {
        val viewModel = cardScreen()
        viewModel.enter("4711", "SN-0042", "NOT-A-CODE")

        runBlocking { viewModel.loadBelnoVioCard() }

        assertEquals(BindingValue(text = "The fiscal code is not valid"), viewModel.messageEvent.value)
        assertNull(viewModel.card)
        assertFalse(viewModel.viewState.value!!.isCardOperationInProgress)
        assertTrue(serverCards().isEmpty())
    }

    @Test
    fun aCardNeedsAllThreeInputs() {
        val viewModel = cardScreen()
        viewModel.enter("4711", "SN-0042", " ")
        assertFalse(viewModel.isInputValid())
        viewModel.enter("", "SN-0042", "RSSMRA80A01H501U")
        assertFalse(viewModel.isInputValid())
        viewModel.enter("4711", "SN-0042", "RSSMRA80A01H501U")
        assertTrue(viewModel.isInputValid())
    }

    @Test
    fun aDayPassIsSharedOnlyToAValidAddress() {
        pickSystem("testby")
        signIn("+4799999999")
        val viewModel = ViewModelFactoryProvider2(graph, null, 12).get() as ObosShareDayPassViewModel
        viewModel.shareEnabled.observeForever {}

        viewModel.dateText.value = "kari@"
        assertFalse(viewModel.shareEnabled.value!!)
        viewModel.dateText.value = "kari@testby.example"
        assertTrue(viewModel.shareEnabled.value!!)
        viewModel.loading.value = true
        assertFalse(viewModel.shareEnabled.value!!)
        viewModel.loading.value = false
        viewModel.consentGiven.value = false
        assertFalse(viewModel.shareEnabled.value!!)
    }
}
