package no.talrebex.jalritia

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Products and their details, as a signed-in rider reaches them from the main screen's menu. */
@RunWith(RobolectricTestRunner::class)
class ProductsTest : StartApp() {

    /** The signed-in rider on the main screen taps the menu item [item] (in the overflow menu): the screen it opens. */
    private fun fromMainMenu(item: Int, phone: String): Activity {
        pickSystem("testby")
        backend.addUser(phone, "testby")
        signIn(phone)
        // What App's start sync does once the system is picked: the feature toggles among it.
        inApp { app.synchroniser.sync() }
        val main = follow(launch())
        main.tapInOverflow(app.getString(item))
        return follow(await { shadowOf(app).nextStartedActivity })
    }

    private fun rows(activity: Activity): RecyclerView =
        await { activity.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.childCount == 2 } }

    /** The product details page the products screen opened, once its texts are there. */
    private fun details(products: Activity): android.view.View =
        await { products.findViewById<android.view.View>(R.id.productDetailsLayout)?.takeIf { it.isShown && texts(it).isNotEmpty() } }

    @Test
    fun productsShowThePassesAndADetailsPageWithPricesPerVehicleCategory() {
        val products = fromMainMenu(R.string.main_menu_products, "+4790000031")
        val list = rows(products)
        val formatter = graph.currencyFormatterProvider.get()
        assertEquals(listOf("Day pass", formatter.format(59.0)), texts(list.getChildAt(0)).take(2))
        assertEquals(listOf("Year pass", formatter.format(499.0)), texts(list.getChildAt(1)).take(2))
        show(products, "products")

        tap(list.getChildAt(0), app.getString(R.string.w4prod_product_details))
        val details = details(products)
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
    fun aSystemWithoutReservationsStillShowsTheTripPrices() {
        backend.setFeatureToggle("testby", "vehicleReservationEnabled", false)
        try {
            val products = fromMainMenu(R.string.main_menu_products, "+4790000033")
            tap(rows(products).getChildAt(0), app.getString(R.string.w4prod_product_details))
            val details = details(products)

            // The bike's trip prices, and no reservation price (5.00 for 15 min).
            val formatter = graph.currencyFormatterProvider.get()
            assertTrue(texts(details).containsAll(listOf(formatter.format(10.0), "1 × 30 min")))
            assertTrue("1 × 15 min" !in texts(details))
        } finally {
            backend.setFeatureToggle("testby", "vehicleReservationEnabled", true)
        }
    }

    @Test
    fun continueOnTheProductSelectionReturnsToTheMainScreen() {
        val products = fromMainMenu(R.string.main_menu_products, "+4790000032")
        rows(products)

        products.tap(app.getString(R.string.products_continue))

        assertTrue(products.isFinishing)
    }
}
