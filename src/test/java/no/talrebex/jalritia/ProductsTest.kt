package no.talrebex.jalritia

import android.app.Activity
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import no.talrebex.jalritia.model.ProductId
import no.talrebex.jalritia.ui.onboarding.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Products, their details and vouchers, as a signed-in rider reaches them from the main screen's menu. */
@RunWith(RobolectricTestRunner::class)
class ProductsTest : StartApp() {

    /** The signed-in rider on the main screen taps the menu item [item]: the screen it opens. */
    private fun fromMainMenu(item: Int, phone: String = "+4799999999"): Activity {
        pickSystem("testby")
        if (phone != "+4799999999") backend.addUser(phone, "testby")
        signIn(phone)
        // What App's start sync does once the system is picked: the feature toggles among it.
        runBlocking { app.synchroniser.sync() }
        val main = follow(launch())
        main.tap(app.getString(item))
        return follow(await { shadowOf(app).nextStartedActivity })
    }

    private fun rows(activity: Activity): RecyclerView =
        await { activity.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.childCount == 2 } }

    @Test
    fun productsShowThePassesAndADetailsPageWithPricesPerVehicleCategory() {
        val products = fromMainMenu(R.string.main_menu_products)
        val list = rows(products)
        val formatter = graph.currencyFormatterProvider.get()
        assertEquals(listOf("Day pass", formatter.format(59.0)), texts(list.getChildAt(0)).take(2))
        assertEquals(listOf("Year pass", formatter.format(499.0)), texts(list.getChildAt(1)).take(2))
        show(products, "products")

        tap(list.getChildAt(0), app.getString(R.string.w4prod_product_details))
        val details = await { products.findViewById<android.view.View>(R.id.productDetailsLayout)?.takeIf { it.isShown && texts(it).isNotEmpty() } }
        assertTrue("Day pass" in texts(products.window.decorView))
        // The first category's prices show at first: the bike's unlock and its price a period.
        assertEquals(listOf("Bike", "E-bike", "E-bike with child seat", "Scooter", "Bike"), texts(details).take(5))
        assertTrue(texts(details).containsAll(listOf(formatter.format(10.0), "1 × 30 min")))

        tap(details, "Scooter")
        val scooter = texts(details)
        assertTrue(scooter.containsAll(listOf("Unlock", formatter.format(15.0), "1 × 1 min", formatter.format(3.0))))
        show(products, "product-details")
    }

    @Test
    fun continueOnTheProductSelectionReturnsToTheMainScreen() {
        val products = fromMainMenu(R.string.main_menu_products)
        rows(products)

        products.tap(app.getString(R.string.products_continue))

        assertTrue(products.isFinishing)
    }

    /** The voucher code input from the main screen's menu, with code typed and sent. */
    private fun sendVoucherCode(code: String): OnboardingActivity {
        val voucher = fromMainMenu(R.string.products_redeem_voucher) as OnboardingActivity
        val input = await { shownViews(voucher.window.decorView).filterIsInstance<EditText>().firstOrNull() }
        show(voucher, "voucher-input")
        input.setText(code)
        voucher.tap(app.getString(R.string.products_voucher_submit))
        return voucher
    }

    @Test
    fun voucherCodeIsRedeemedThroughItsScreens() {
        val voucher = sendVoucherCode("SOMMER2026")

        await { texts(voucher.window.decorView).takeIf { app.getString(R.string.products_voucher_valid, "Day pass") in it } }
        show(voucher, "voucher-valid")
        voucher.tap(app.getString(R.string.products_voucher_continue))

        // Nothing is redeemed before the rider confirms.
        await { shownViews(voucher.window.decorView).firstOrNull { word(it) == app.getString(R.string.products_redeem_confirm) } }
        show(voucher, "before-you-redeem")
        assertEquals(null, runBlocking { graph.jalritiaApiProvider.get().getCurrentUser()!! }.subscription)
        voucher.tap(app.getString(R.string.products_redeem_confirm))

        await { texts(voucher.window.decorView).takeIf { app.getString(R.string.redeem_done_show_pass) in it } }
        show(voucher, "redeem-done")
        assertEquals(ProductId("day-pass"), runBlocking { graph.jalritiaApiProvider.get().getCurrentUser()!! }.subscription!!.product!!.id)
        voucher.tap(app.getString(R.string.products_redeem_done))
        assertTrue(voucher.isFinishing)
    }

    @Test
    fun refusedVoucherCodeShowsTheServersMessage() {
        val voucher = sendVoucherCode("NOSUCHCODE")

        val field = shownViews(voucher.window.decorView).filterIsInstance<TextInputLayout>().single()
        assertEquals("No voucher code NOSUCHCODE", await { field.error?.toString() })
    }
}
