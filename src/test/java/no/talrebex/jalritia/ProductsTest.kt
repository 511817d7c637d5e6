package no.talrebex.jalritia

import app.jalritia.state.ViewModelFactoryProvider2
import common.BindingValue
import no.talrebex.jalritia.ui.purchase.ProductsViewModel
import no.talrebex.jalritia.ui.purchase.VoucherCodeInputViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Products, vouchers and purchase, through the graph's view models against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProductsTest : StartApp() {

    @Test
    fun productsListShowsThePassesWithTheirPrices() {
        pickSystem("testby")
        val viewModel = ViewModelFactoryProvider2(graph, null, 29).get() as ProductsViewModel
        viewModel.products.observeForever {}

        val rows = await { viewModel.products.value?.second?.takeIf { it.isNotEmpty() } }

        val formatter = graph.currencyFormatterProvider.get()
        assertEquals(listOf("Day pass" to formatter.format(59.0), "Year pass" to formatter.format(499.0)),
            rows.map { it.title to it.formattedPrice })
        assertTrue(rows.all { it.isPriceVisible })
    }

    private fun voucherInput(code: String): VoucherCodeInputViewModel {
        pickSystem("testby")
        val viewModel = ViewModelFactoryProvider2(graph, null, 52).get() as VoucherCodeInputViewModel
        viewModel.voucherCode.value = code
        viewModel.submitVoucherCode()
        await { viewModel.loading.value?.takeIf { !it } }
        return viewModel
    }

    @Test
    fun validVoucherCodeGivesItsProduct() {
        val viewModel = voucherInput("SOMMER2026")

        val result = await { viewModel.validatedVoucherCodeFound.value }
        assertEquals("SOMMER2026" to "day-pass", result.voucherCode to result.productForVoucherCode.id.value)
    }

    @Test
    fun invalidVoucherCodeShowsTheError() {
        val viewModel = voucherInput("NOSUCHCODE")

        assertEquals(true, viewModel.error.value)
        // The server's own description of the refusal.
        assertEquals(BindingValue(text = "No voucher code NOSUCHCODE"), viewModel.errorText.value)
    }
}
