package no.talrebex.jalritia

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.ImageView
import java.io.File
import androidx.recyclerview.widget.RecyclerView
import app.wallet.payment.web.PaymentWebFragment
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.profile.ProfileFragment
import no.talrebex.jalritia.ui.profile.ProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The profile and the screens it opens, reached as the rider does: from the main screen's menu. */
open class ProfileScreens : StartApp() {
    /** The main screen from the launcher, then the profile its menu's profile item opens. */
    fun profile(): ProfileActivity {
        val main = follow(launch())
        // The main screen's own requests come back first: their answers carry the whole user.
        settle()
        main.tap(app.getString(R.string.main_menu_profile))
        val activity = follow(shadowOf(app).nextStartedActivity) as ProfileActivity
        await { activity.supportFragmentManager.fragments.firstOrNull { it is ProfileFragment }?.view }
        return activity
    }

    /** The screen shown under tag, once it has its view. */
    fun FragmentActivity.screen(tag: String): Fragment =
        await { supportFragmentManager.findFragmentByTag(tag)?.takeIf { it.view != null } }

    /** Taps the control showing text on this screen (not on the screens under it). */
    fun Fragment.tap(text: String) = tap(requireView(), text)

    /** The alert dialog shown last, once shown. */
    fun dialog(): AlertDialog = await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }

    /** An amount in the stand-in system's currency, as the rider reads it. */
    fun money(amount: Double) = graph.currencyFormatterProvider.get().getFormattedCurrency(amount, "NOK")

    /** The payment method screen, from the profile's payment method button. */
    fun ProfileActivity.paymentMethod(): Fragment {
        tap(app.getString(R.string.wpay_payment_method_title))
        return screen("PaymentMethod")
    }

    /** The wallet's top-up screen, from the payment method screen, with amount picked and its button tapped. */
    fun ProfileActivity.topUp(amount: Double, methods: Fragment = paymentMethod()): Fragment {
        methods.tap(app.getString(R.string.wallet_top_up))
        val topUp = screen("WalletTopUp")
        topUp.tap(money(amount))
        topUp.tap(app.getString(R.string.wallet_top_up) + " " + money(amount))
        return topUp
    }

    /** Picks the card (or the row at [row]) in the top-up's payment method sheet, which shows each method the system offers with its name and icon. */
    fun Fragment.pickPaymentMethod(row: Int = 0) {
        val sheet = await { childFragmentManager.findFragmentByTag("payment_bottom_sheet_dialog")?.view }
        val list = await { shownViews(sheet).filterIsInstance<RecyclerView>().firstOrNull()?.takeIf { it.childCount == 2 } }
        val rows = listOf(list.getChildAt(0), list.getChildAt(1))
        assertEquals(listOf(listOf(app.getString(R.string.payment_method_card)), listOf(app.getString(R.string.products_payment_method_wallet))), rows.map { texts(it) })
        assertTrue(rows.all { row -> shownViews(row).any { (it as? ImageView)?.drawable != null } })
        showWindow(sheet.rootView, "top-up-payment-sheet")
        tap(rows[row])
    }

    /** Saves what a dialog's window shows as target/start/NAME.png, as show does for an activity. */
    fun showWindow(root: View, name: String) {
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(File("target/start").apply { mkdirs() }, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The provider's page the payment opened. */
    fun FragmentActivity.paymentPage() = screen("payment") as PaymentWebFragment

    /** Taps the positive button of the alert dialog shown last. */
    fun confirm() = tap(dialog().getButton(DialogInterface.BUTTON_POSITIVE))
}
