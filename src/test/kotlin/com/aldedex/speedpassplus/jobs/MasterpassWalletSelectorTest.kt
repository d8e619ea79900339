/*
 * Tests the SDK's two wallet-selector fragments inside its WalletSelectorActivity under
 * Robolectric, where the shadow package manager decides which wallet apps count as installed.
 * Before each test, the checkout context is pointed at the test application and a MerchantAnswers
 * instance becomes the SDK callback, so errors reported to the merchant are collected. host starts
 * the activity with an intent naming one wallet package that the tests can install and one that is
 * never installed. It then adds the fragment, drains the main looper and clears errors from the
 * activity's own start. Each test then installs or removes the wallet and cycles pause and resume
 * so the fragment re-reads the packages, measuring the RecyclerView by hand to count its rows.
 */
package com.aldedex.speedpassplus.jobs

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.sylatix.mp.checkout.MerchantConfig
import com.sylatix.mp.checkout.CheckoutSdk
import com.sylatix.mp.checkout.MasterpassWalletSelectorFragment
import com.sylatix.mp.checkout.PaymentMethodSelectorFragment
import com.sylatix.mp.checkout.WalletSelectorActivity
import com.sylatix.mp.checkout.merchant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The Masterpass checkout SDK's wallet selectors, hosted as their code requires in the SDK's
 * WalletSelectorActivity (the merchant starts it naming the wallet packages it accepts): the
 * installed ones are listed; with none installed the screen says so and falls back to the web
 * checkout, which the stand-in SDK cannot reach, so the merchant hears error 110.
 */
@RunWith(RobolectricTestRunner::class)
class MasterpassWalletSelectorTest {
    private val app: Context = ApplicationProvider.getApplicationContext()
    /**
     * Set as the SDK callback in merchant(); the tests read its errors list to see which codes the
     * merchant was told about.
     */
    private val merchant = MerchantAnswers()

    @Before
    fun merchant() {
        // This runs before every test, so each test starts with this host and a callback whose
        // errors were collected only since its own setup.
        CheckoutSdk.getCheckoutContext().merchantConfig.host = MerchantConfig.Host { app }
        CheckoutSdk.getInstance().callback = merchant
    }

    /**
     * The PackageInfo's applicationInfo carries nonLocalizedLabel, the text the tests expect on
     * the wallet's row.
     */
    private fun installWallet() = shadowOf(app.packageManager).installPackage(PackageInfo().apply {
        packageName = WALLET
        applicationInfo = ApplicationInfo().apply { packageName = WALLET; nonLocalizedLabel = "Example Wallet" }
    })

    private fun host(fragment: Fragment): ActivityController<WalletSelectorActivity> {
        val intent = Intent(app, WalletSelectorActivity::class.java)
            .putStringArrayListExtra("installedWalletPackages", arrayListOf(WALLET, "com.example.absentwallet"))
        val controller = Robolectric.buildActivity(WalletSelectorActivity::class.java, intent).setup()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Draining the main looper runs work posted during setup and the fragment commit before
        // anything is measured or asserted.
        shadowOf(Looper.getMainLooper()).idle()
        // Because of this clearing, later checks on errors see only what the test's own actions
        // caused.
        merchant.errors.clear() // the host's own checkout start failed (110): MasterpassCheckoutScreensTest covers it
        return controller
    }

    private fun rows(fragment: Fragment): List<View> {
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.available_wallets)
        // A RecyclerView creates its children only when laid out. Measuring at exactly 1080 wide
        // and at most 1920 high, then laying out, makes childCount match the rows that fit; rows
        // beyond 1920 px would not be counted.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun dialog(fragment: Fragment): AlertDialog =
        (fragment.childFragmentManager.fragments.single() as DialogFragment).dialog as AlertDialog

    /**
     * The message is read from the dialog's decor view through the standard android.R.id.message
     * view.
     */
    private fun message(dialog: AlertDialog) = Jobs.texts(dialog.window!!.decorView.findViewById(android.R.id.message))

    @Test
    fun walletSelectorListsInstalledWalletsRemembersTheToggleAndReportsTheWalletsFailure() {
        // no wallet installed: nothing listed, the remember toggle off
        val fragment = MasterpassWalletSelectorFragment()
        val controller = host(fragment)
        // WALLET is not installed yet, so neither package named in the intent yields a row.
        assertEquals(0, rows(fragment).size)
        val toggle = Jobs.texts(fragment.requireView().findViewById(R.id.wallet_switch_layout))
        assertEquals("Remember my checkout selection", toggle)
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.mex_checkout_link).visibility)
        // the wallet is installed while the screen is in the background: back in front it is listed
        installWallet()
        // The row appears only after this pause and resume, which is when the fragment looks at
        // the installed packages again.
        controller.pause().resume()
        val row = rows(fragment).single()
        assertEquals("Example Wallet", Jobs.texts(row))
        // tapping the toggle's row turns it on and keeps it in the wallet settings
        fragment.requireView().findViewById<View>(R.id.wallet_switch_layout).performClick()
        assertTrue(fragment.requireView().findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.wallet_switch).isChecked)
        // The setting is stored as the string "true"; SharedPreferences.getString would throw
        // ClassCastException if a boolean had been stored under that key.
        assertEquals("true", app.getSharedPreferences("com.sylatix.mp.checkout.wallet_settings", 0).getString("REMEMBER_WALLET_TOGGLE", null))
        // tapping the wallet: its checkout cannot reach the wallet app; OK drops it
        row.performClick()
        val error = dialog(fragment)
        assertEquals("The Masterpass wallet service can't be reached. Please try again later.", message(error))
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Draining the looper after OK lets the posted work run, and afterwards the failed wallet
        // is no longer listed.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, rows(fragment).size)
    }

    @Test
    fun paymentMethodSelectorListsTheWalletClosesOnATapAndSaysWhenNoneIsLeft() {
        // Installed before host, so the wallet is listed from the first layout.
        installWallet()
        val fragment = PaymentMethodSelectorFragment()
        val controller = host(fragment)
        val activity = controller.get()
        val row = rows(fragment).single()
        assertEquals("Example Wallet", Jobs.texts(row))
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.mex_checkout_link).visibility)
        // the wallet is removed while the screen is in the background: back in front, the screen says so
        shadowOf(app.packageManager).removePackage(WALLET)
        controller.pause().resume()
        // The looper is drained so the dialog that the resume triggers is shown before dialog()
        // looks for it.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, rows(fragment).size)
        val error = dialog(fragment)
        assertEquals("The wallet app is not installed.", message(error))
        assertTrue(error.isShowing)
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // host cleared the earlier errors, so 110 is the only code the merchant heard after OK.
        assertEquals(listOf(110), merchant.errors.map { it.code() }) // none left: the web checkout it falls back to can't be reached
        // a wallet picked from the list closes the selector with the back animation
        installWallet()
        // Another pause and resume brings the reinstalled wallet back as a single row.
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        rows(fragment).single().performClick()
        // The shadow records the enter animation passed to overridePendingTransition, which here
        // must be the back-in animation.
        assertEquals(R.anim.activity_back_in, shadowOf(activity).pendingTransitionEnterAnimationResourceId)
        assertTrue(activity.isFinishing)
    }

    private companion object {
        /**
         * The same package name is used for installing, removing and naming the wallet in the
         * intent, so the three always agree.
         */
        const val WALLET = "com.example.wallet"
    }
}
