package no.talrebex.jalritia

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.wallet.payment.web.PaymentWebFragment
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.profile.ProfileFragment
import no.talrebex.jalritia.ui.profile.ProfileActivity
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

    fun money(amount: Double) = graph.currencyFormatterProvider.get().format(amount)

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

    /** Picks the card in the top-up's payment method sheet. */
    fun Fragment.pickPaymentMethod() {
        val sheet = await { childFragmentManager.findFragmentByTag("payment_bottom_sheet_dialog")?.view }
        var row = await { shownViews(sheet).firstOrNull { (it as? TextView)?.text?.toString() == app.getString(R.string.wpay_payment_method) } }
        while (row.parent !is RecyclerView) row = row.parent as View
        tap(row)
    }

    /** The provider's page the payment opened. */
    fun FragmentActivity.paymentPage() = screen("payment") as PaymentWebFragment

    /** Taps the positive button of the alert dialog shown last. */
    fun confirm() = tap(dialog().getButton(DialogInterface.BUTTON_POSITIVE))
}
