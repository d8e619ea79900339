/*
 * Gives every screen shared plumbing: dependency injection, logout, fragment swaps, runtime
 * permissions, dialler and mail intents, and bottom-sheet messages. Injection goes through
 * getPresentationComponent, once per activity. The lazily built BaseViewModel uses the injected
 * factory and observes its logoutSession, so a logout runs as callLogOut, then a LiveData event,
 * then openScreenAfterLogout. The foreground flag in NotificationUtility is shared with the push
 * code: it is set on resume and cleared on pause. All error and message helpers end in
 * showDefaultBottomSheetFragment, which folds its many alias arguments into one
 * DefaultBottomSheetFragment.
 */
package com.aldedex.speedpassplus.base

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.AnimRes
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.SpeedPassPlusApplication
import com.aldedex.speedpassplus.data.push.NotificationUtility
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.injection.application.ApplicationComponent
import com.aldedex.speedpassplus.injection.presentation.PresentationComponent
import com.aldedex.speedpassplus.injection.presentation.PresentationModule
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.login.LoginActivity
import com.aldedex.speedpassplus.util.WLUtilities
import com.aldedex.speedpassplus.widget.bottomsheet.DefaultBottomSheetFragment
import timber.log.Timber

/**
 * Base of the app's activities: the presentation injector, the error and message sheets, fragment
 * pushing, permissions, calls and e-mails to customer service, and logout.
 *
 * Subclasses inject themselves with getPresentationComponent().inject(this) before
 * super.onCreate, so [viewModelFactory] is set when this class needs it (logout).
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Set by the subclass's members injector; every screen's view models come from it.
     */
    open lateinit var viewModelFactory: ViewModelFactory

    /**
     * Programs whose support e-mail [sendUsCenterEmail] writes.
     */
    enum class SupportProgram { SpeedPass, RewardPlus }

    /**
     * Enforces the one-use rule of getPresentationComponent. It belongs to each activity instance,
     * so a recreated activity can inject itself again.
     */
    private var mIsInjectorUsed = false

    /**
     * Holds the answer handler for the open permission dialog, from checkPermission until
     * onRequestPermissionsResult clears it.
     */
    private var permissionCallback: ((Boolean) -> Unit)? = null

    /**
     * Created on the first logout only, so screens that never log out never build it.
     */
    private val baseViewModel: BaseViewModel by lazy {
        // Needs viewModelFactory to be injected already, because reading the lateinit property
        // throws if this lazy block runs first. The observer is tied to this activity's lifecycle,
        // so a logout event that arrives while the screen is stopped waits until the screen starts
        // again. A null event is ignored.
        ViewModelProvider(this, viewModelFactory).get(BaseViewModel::class.java).also { viewModel ->
            viewModel.logoutSession.observe(this, Observer { redirection ->
                redirection?.let { openScreenAfterLogout(it) }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logs the concrete screen, for example "LoginActivity created", because javaClass is the
        // subclass.
        Timber.d("${javaClass.simpleName} created")
    }

    /**
     * The app is in the foreground while one of its screens is resumed: a transaction push then
     * opens its screen instead of a status-bar notification (NotificationUtility).
     */
    override fun onResume() {
        super.onResume()
        // When screen A opens screen B, A's onPause runs before B's onResume, so the flag ends
        // true while the user moves between the app's screens.
        NotificationUtility.ACTIVE_APP = true
    }

    override fun onPause() {
        super.onPause()
        NotificationUtility.ACTIVE_APP = false
    }

    /**
     * Property view of [getPresentationComponent], for the subclasses that read it as a property.
     */
    val presentationComponent: PresentationComponent
        /**
         * The JvmName keeps this getter from clashing on the JVM with the function
         * getPresentationComponent. Reading the property still uses up the single allowed
         * injection.
         */
        @JvmName("presentationComponentProperty") get() = getPresentationComponent()

    /**
     * A getter for the presentation component; an activity injects itself once, a second call
     * throws.
     */
    fun getPresentationComponent(): PresentationComponent {
        // A second call throws rather than build a second component for the same activity.
        if (mIsInjectorUsed) {
            throw RuntimeException("there is no need to use injector more than once")
        }
        mIsInjectorUsed = true
        // Each call builds a new presentation component from the application-wide component, bound
        // to this activity through PresentationModule.
        return getApplicationComponent().newPresentationComponent(PresentationModule(this))
    }

    private fun getApplicationComponent(): ApplicationComponent =
        (application as SpeedPassPlusApplication).getApplicationComponent()

    /**
     * Clears the signed-in user (session, stored account) and opens the signed-out screen named
     * by [redirection]. [preAction] runs first, e.g. to tell the server to stop notifications.
     */
    fun logout(
        preAction: (suspend () -> Unit)? = null,
        postAction: (() -> Unit)? = null,
        redirection: LogoutRedirection = LogoutRedirection.WelcomeScreen
    ) {
        // Reading baseViewModel here creates it and its observer on first use. The navigation
        // happens later, when the view model posts to logoutSession.
        baseViewModel.callLogOut(preAction, postAction, redirection)
    }

    private fun openScreenAfterLogout(redirection: LogoutRedirection) {
        val intent = Intent(this, LoginActivity::class.java)
        // NEW_TASK together with CLEAR_TASK drops every activity of the task, so Back cannot
        // return to signed-in screens; finish then closes this one as well.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        if (redirection == LogoutRedirection.LoginScreen) {
            // Only LoginScreen adds the extra; the default WelcomeScreen starts LoginActivity
            // without it.
            intent.putExtra(LoginActivity.ARG_OPEN_SIGNIN, true)
        }
        startActivity(intent)
        finish()
    }

    /**
     * This also creates the view model and its logout observer when no logout has happened yet.
     */
    fun isUserLoggedIn(): Boolean = baseViewModel.isUserLoggedIn()

    // ---------------------------------------------------------------- fragments

    /**
     * Replaces the content of [containerRes] with [fragment] as the first screen of the flow:
     * nothing is added to the back stack, so Back leaves the activity.
     */
    fun pushFragmentRoot(@IdRes containerRes: Int, fragment: Fragment) {
        // commitAllowingStateLoss lets this run after the state was saved without throwing, but
        // such a change can be lost when the activity is restored.
        supportFragmentManager.beginTransaction()
            .replace(containerRes, fragment, fragment.javaClass.simpleName)
            .commitAllowingStateLoss()
    }

    /**
     * Shows [fragment] in [containerRes] under [tag] (its class name by default); with
     * [addToBackStack] Back returns to the previous one.
     */
    fun pushFragment(
        @IdRes containerRes: Int,
        fragment: Fragment,
        tag: String? = null,
        @AnimRes enterAnim: Int = 0,
        @AnimRes exitAnim: Int = 0,
        addToBackStack: Boolean = true
    ) {
        // With no tag given, a fragment of class X is tagged "X", and the same name labels its
        // back-stack entry, so it can be found or popped by that name.
        val fragmentTag = tag ?: fragment.javaClass.simpleName
        val transaction = supportFragmentManager.beginTransaction()
        // Animations are set only when at least one is given. The same pair is reused for popping,
        // so Back plays the enter and exit animations again.
        if (enterAnim != 0 || exitAnim != 0) {
            transaction.setCustomAnimations(enterAnim, exitAnim, enterAnim, exitAnim)
        }
        transaction.replace(containerRes, fragment, fragmentTag)
        if (addToBackStack) {
            transaction.addToBackStack(fragmentTag)
        }
        transaction.commitAllowingStateLoss()
    }

    /**
     * The fragment shown in the screen's main container (R.id.container), if any.
     */
    val currentFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.container)

    // ---------------------------------------------------------------- toolbar

    /**
     * Called by the back arrow of the secondary toolbars (android:onClick).
     */
    open fun backButtonPressed(view: View) {
        // Goes through onBackPressed, so a subclass that overrides it also handles the toolbar
        // arrow.
        onBackPressed()
    }

    fun setSecondaryTitle(title: String) {
        // On a layout without R.id.toolbarTitle the lookup gives null and nothing changes.
        findViewById<TextView>(R.id.toolbarTitle)?.text = title
    }

    open fun setToolbarTitle(title: String) {
        // Open so that a screen with its own toolbar can send the title elsewhere; by default it
        // writes the secondary title.
        setSecondaryTitle(title)
    }

    /**
     * A transparent window shows the screen below through this one (the splash over the
     * launcher); false gives back the theme's background.
     */
    fun transparentActivity(transparent: Boolean) {
        if (transparent) {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } else {
            // False paints plain white; it does not restore a drawable from the theme.
            window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        }
    }

    fun hideSoftKeyboard() {
        // Uses the focused view's window token, else the decor view's; with neither there is
        // nothing to hide, so the method returns.
        val view = currentFocus ?: window?.decorView ?: return
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    // ---------------------------------------------------------------- permissions

    fun hasPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Calls back at once when [permission] is granted, else asks for it and calls back with the
     * answer. Only the latest callback is kept.
     */
    fun checkPermission(permission: String, callback: (Boolean) -> Unit = {}) {
        // When the permission is already granted, the callback runs synchronously and no dialog or
        // stored callback is involved.
        if (hasPermission(permission)) {
            callback(true)
            return
        }
        // A request that is still waiting is overwritten here, and its callback is then never
        // called.
        permissionCallback = callback
        // Fine location is requested together with coarse, so a single dialog covers both.
        val permissions = if (permission == Manifest.permission.ACCESS_FINE_LOCATION)
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        else arrayOf(permission)
        ActivityCompat.requestPermissions(this, permissions, PERMISSIONS_REQUEST_CODE)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked; for the fine plus coarse pair, that is fine location.
        // An interrupted dialog gives empty results, which count as denied.
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            val granted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
            permissionCallback?.invoke(granted)
            // Cleared so that a later result with this code cannot call the same callback again.
            permissionCallback = null
        }
    }

    fun isGPSEnabled(): Boolean {
        // No location service counts as disabled. Only the GPS provider is checked, not network
        // location.
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return false
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    // ---------------------------------------------------------------- calls and e-mail

    /**
     * Dials customer service, the fuel (Speedpass+) line or the rewards line; callers ask first in
     * their own sheet ("Call us").
     */
    fun callCustomerService(isSpeedPass: Boolean = false) {
        // The default false picks the loyalty number.
        val number = getString(
            if (isSpeedPass) R.string.speedpass_customer_service_number else R.string.loyalty_customer_service_number
        )
        callPhoneNumber(number)
    }

    /**
     * Opens the dialler with [phoneNumber]; [onError] runs when the device has no dialler.
     */
    fun callPhoneNumber(phoneNumber: String, onError: () -> Unit = {}) {
        try {
            // ACTION_DIAL only fills the number into the dialler, so no call permission is needed
            // and the user still starts the call.
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
        } catch (e: ActivityNotFoundException) {
            Timber.d("No dialler: $e")
            onError()
        }
    }

    /**
     * The same as callPhoneNumber with no error action, so a missing dialler is only logged.
     */
    fun makePhoneCall(phoneNumber: String) = callPhoneNumber(phoneNumber)

    /**
     * Writes an e-mail to the support centre of [program]; without a mail app the user is told to
     * set one up.
     */
    fun sendUsCenterEmail(program: SupportProgram) {
        val address = getString(
            if (program == SupportProgram.RewardPlus) R.string.rewards_support_email else R.string.speedpass_support_email
        )
        // A mailto URI with ACTION_SENDTO matches only apps that send e-mail. The subject string
        // gets the enum's name, such as RewardPlus.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$address")).apply {
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_support_subject, program.name))
        }
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // With no mail app, startActivity throws ActivityNotFoundException, and this message
            // sheet shows instead of a crash.
            showDefaultBottomSheetFragment(
                title = getString(R.string.no_mail_accounts),
                message = getString(R.string.set_up_account_to_send_mail)
            )
        }
    }

    // ---------------------------------------------------------------- errors and messages

    /**
     * Shows the sheet for a response code no screen handles itself: no network, server error,
     * service unavailable, or the generic message. With [shouldFinishActivity] closing the sheet
     * also closes the screen. The other flags are the names some screens give these arguments.
     */
    fun showGenericErrors(
        responseCode: String? = null,
        cancelable: Boolean = false,
        shouldFinishActivity: Boolean = false,
        showCustomDialog: Boolean = true,
        // other names the screens use for the same arguments
        msg: String? = null,
        isException: Boolean = false,
        isCancelable: Boolean = false,
        shouldFinish: Boolean = false,
        finishActivity: Boolean = false
    ) {
        // responseCode wins over msg; with neither, the empty code falls through to the generic
        // message. The alias flags are ORed, so any one of them is enough.
        val code = responseCode ?: msg ?: ""
        val finishOnClose = shouldFinishActivity || shouldFinish || finishActivity
        val onClose: () -> Unit = { if (finishOnClose) finish() }
        val canCancel = cancelable || isCancelable
        // Without a sheet, the close action runs at once, so a finish flag closes the screen
        // immediately.
        if (!showCustomDialog) {
            onClose()
            return
        }
        // isException skips the lookup and forces the generic message. Example: a code that maps
        // to SERVER_ERROR shows the 9001 title and message.
        val (title, message) = when (if (isException) ResponseCode.UNKNOW_RESPONSECODE else WLUtilities.getIBMResponseCode(code)) {
            ResponseCode.CONNECTIVITY_ERROR ->
                Pair(getString(R.string.network_error_popup_title), getString(R.string.network_error_message))
            ResponseCode.SERVER_ERROR ->
                Pair(getString(R.string.error_9001_title), getString(R.string.error_9001_message))
            ResponseCode.SPEED_PASS_UNAVAILABLE ->
                Pair(getString(R.string.error_1005_title), getString(R.string.error_1005_message))
            ResponseCode.ERROR_PAYMENT_SERVICE ->
                Pair(getString(R.string.error_9003_title), getString(R.string.error_9003_message))
            ResponseCode.UNABLE_PROCESS_IBM, ResponseCode.UNABLE_PROCESS_FDC ->
                Pair(getString(R.string.error_title_9000), getString(R.string.error_9000_message))
            else ->
                Pair(getString(R.string.something_happened), getString(R.string.generic_error_message))
        }
        // onClose is passed only as the positive button's action; no negative action is given.
        showDefaultBottomSheetFragment(
            image = R.drawable.ic_error_exclamation,
            title = title,
            message = message,
            cancelable = canCancel,
            positiveButtonAction = onClose
        )
    }

    /**
     * Errors of the password change: a wrong current password, a new password the server refuses,
     * a locked account; any other code goes to [showGenericErrors].
     */
    fun showChangePasswordError(responseCode: String?) {
        // A null code is looked up as empty. The unhandled case passes the original code on to
        // showGenericErrors, where null also becomes the empty code.
        when (WLUtilities.getIBMResponseCode(responseCode ?: "")) {
            ResponseCode.PASSWORD_INVALID -> showDefaultBottomSheetFragment(
                image = R.drawable.ic_error_exclamation,
                title = getString(R.string.title_sorry),
                message = getString(R.string.error_current_pwd_invalid)
            )
            ResponseCode.INVALID_REQUEST_IBM, ResponseCode.INVALID_REQUEST_FDC -> showDefaultBottomSheetFragment(
                image = R.drawable.ic_error_exclamation,
                title = getString(R.string.title_sorry),
                message = getString(R.string.error_new_pwd_invalid)
            )
            ResponseCode.PASSWORD_NOT_MATCHED_BLOCKED -> showDefaultBottomSheetFragment(
                image = R.drawable.ic_error_exclamation,
                title = getString(R.string.error_3011_title),
                message = getString(R.string.error_3011_message)
            )
            else -> showGenericErrors(responseCode)
        }
    }

    /**
     * The error modal of the payment screens: a title, a text, an optional icon (at the top with
     * [topIcon]) and up to two buttons; the action button runs [rightActionButtonClick].
     */
    fun showErrorModal(
        title: String,
        text: String,
        icon: Int = 0,
        topIcon: Boolean = false,
        cancelButtonText: String? = null,
        actionButtontext: String? = null,
        rightActionButtonClick: (() -> Unit)? = null
    ) {
        // An explicit icon wins; topIcon adds the exclamation only when no icon is given, and with
        // neither the sheet has no image. A null actionButtontext falls back to the OK text in the
        // sheet builder.
        showDefaultBottomSheetFragment(
            image = if (icon != 0) icon else if (topIcon) R.drawable.ic_error_exclamation else 0,
            title = title,
            message = text,
            negativeButtonText = cancelButtonText,
            positiveButtonText = actionButtontext,
            positiveButtonAction = rightActionButtonClick
        )
    }

    /**
     * Shows the app's message sheet (DefaultBottomSheetFragment): an image (0 for none), a title,
     * a message and a description, a positive (right) and a negative (left) button, and an
     * optional text below the buttons. Every button closes the sheet after running its action.
     * Without button texts the positive button reads "OK", or "Try again" with [tryAgain].
     *
     * The screens were written against this sheet under several argument names; the parameters
     * after the first block are those other names, each mapped onto the part it names.
     */
    fun showDefaultBottomSheetFragment(
        image: Int = 0,
        title: String? = "",
        message: String? = null,
        description: String? = null,
        negativeButtonText: String? = null,
        bottomText: String? = null,
        positiveButtonText: String? = null,
        negativeButtonAction: (() -> Unit)? = null,
        bottomTextAction: (() -> Unit)? = null,
        secondaryV2ButtonText: String? = null,
        secondaryV2ButtonAction: (() -> Unit)? = null,
        positiveButtonAction: (() -> Unit)? = null,
        tryAgain: Boolean = false,
        cancelable: Boolean = false,
        fullScreen: Boolean = false,
        // images
        iconResourceId: Int = 0, icon: Int = 0, imageResource: Int = 0, img: Int = 0,
        drawableRes: Int = 0, imageRes: Int = 0, showExclamationIcon: Boolean = false,
        // titles
        titleText: String? = null, titleToDisplay: String? = null, primaryMessage: String? = null,
        headingText: String? = null,
        // messages
        body: String? = null, subTitle: String? = null, subtitle: String? = null, submessage: String? = null,
        messageToDisplay: String? = null, fullContentString: String? = null, content: String? = null,
        // descriptions
        descriptionText: String? = null, secondaryMessage: String? = null, descriptionTxt: String? = null,
        // positive (right) button
        primaryButtonText: String? = null, buttonText: String? = null, mainButtonText: String? = null,
        actionText1: String? = null, confirmLabel: String? = null, firstButtonText: String? = null,
        positiveButtonMessage: String? = null, button1Txt: String? = null, yesText: String? = null,
        primaryButtonCallback: (() -> Unit)? = null, primaryButtonAction: (() -> Unit)? = null,
        primaryButtonClickListener: (() -> Unit)? = null, buttonAction: (() -> Unit)? = null,
        okClickListener: (() -> Unit)? = null, bottomSheetBtnCall: (() -> Unit)? = null,
        onButtonClick: (() -> Unit)? = null, onAction1Press: (() -> Unit)? = null,
        onConfirmAction: (() -> Unit)? = null, positiveButtonCallback: (() -> Unit)? = null,
        positiveButtonClickFunction: (() -> Unit)? = null, clickAction: (() -> Unit)? = null,
        onPositiveBtnClick: (() -> Unit)? = null, activeUntilPrimaryButtonClick: (() -> Unit)? = null,
        // negative (left) button
        secondaryButtonText: String? = null, negativeButtonMessage: String? = null, noText: String? = null,
        secondaryButtonCallback: (() -> Unit)? = null, secondaryButtonClickListener: (() -> Unit)? = null,
        negativeButtonClickFunction: (() -> Unit)? = null,
        // text below the buttons
        tertiaryButtonText: String? = null,
        // behaviour
        dismissible: Boolean = false, isCancelable: Boolean = false, center: Boolean = false,
        enableSingleButtonTouch: Boolean = false, shouldDismissOnPrimaryAction: Boolean = true,
        isFromMobileScreen: Boolean = false, onFragmentInitiated: (() -> Unit)? = null
    ) {
        // The first non-zero of the seven image arguments wins, in this order. Only when all of
        // them are 0 does showExclamationIcon add the exclamation.
        val theImage = listOf(image, iconResourceId, icon, imageResource, img, drawableRes, imageRes)
            .firstOrNull { it != 0 } ?: if (showExclamationIcon) R.drawable.ic_error_exclamation else 0
        // title defaults to "" rather than null, so an empty title must become null before the
        // elvis chain, or titleText and the other names would never be reached. Example: passing
        // only titleText = "Sorry" gives the title Sorry.
        val theTitle = title.takeUnless { it.isNullOrEmpty() }
            ?: titleText ?: titleToDisplay ?: primaryMessage ?: headingText
        // Each of these chains takes the first non-null argument in order. An empty string here
        // stops the chain, unlike for title.
        val theMessage = message ?: body ?: subTitle ?: subtitle ?: submessage ?: messageToDisplay
            ?: fullContentString ?: content
        val theDescription = description ?: descriptionText ?: secondaryMessage ?: descriptionTxt
        val theNegativeText = negativeButtonText ?: secondaryButtonText ?: negativeButtonMessage ?: noText
        // Any given text wins over tryAgain, which only picks the fallback resource, so the
        // positive text is never null.
        val thePositiveText = positiveButtonText ?: primaryButtonText ?: buttonText ?: mainButtonText
            ?: actionText1 ?: confirmLabel ?: firstButtonText ?: positiveButtonMessage ?: button1Txt ?: yesText
            ?: getString(if (tryAgain) R.string.try_again else R.string.ok)
        // Only one positive action is kept: when callers pass several aliases, the first non-null
        // in this order runs and the rest are dropped.
        val thePositiveAction = positiveButtonAction ?: primaryButtonCallback ?: primaryButtonAction
            ?: primaryButtonClickListener ?: buttonAction ?: okClickListener ?: bottomSheetBtnCall
            ?: onButtonClick ?: onAction1Press ?: onConfirmAction ?: positiveButtonCallback
            ?: positiveButtonClickFunction ?: clickAction ?: onPositiveBtnClick ?: activeUntilPrimaryButtonClick
        val theNegativeAction = negativeButtonAction ?: secondaryButtonCallback
            ?: secondaryButtonClickListener ?: negativeButtonClickFunction

        // Any of cancelable, dismissible or isCancelable makes the sheet cancelable, and the
        // bottom text comes from bottomText, else tertiaryButtonText.
        val sheet = DefaultBottomSheetFragment.newInstance(
            fullScreen = fullScreen,
            title = theTitle,
            description = theDescription,
            bottomText = bottomText ?: tertiaryButtonText,
            leftButtonText = theNegativeText,
            rightButtonText = thePositiveText,
            cancelable = cancelable || dismissible || isCancelable,
            primaryButtonAction = thePositiveAction,
            secondaryV1ButtonAction = theNegativeAction,
            tertiaryButtonAction = bottomTextAction,
            message = theMessage,
            image = theImage,
            secondaryV2ButtonText = secondaryV2ButtonText,
            secondaryV2ButtonAction = secondaryV2ButtonAction
        )
        // After onSaveInstanceState, show would throw an IllegalStateException, so the sheet is
        // skipped outright. onFragmentInitiated runs only for a sheet that is actually shown.
        if (!supportFragmentManager.isStateSaved) {
            sheet.show(supportFragmentManager, DefaultBottomSheetFragment::class.java.simpleName)
            onFragmentInitiated?.invoke()
        }
    }

    companion object {
        /**
         * Marks this class's permission requests; onRequestPermissionsResult answers only results
         * that carry this code and leaves others to the superclass.
         */
        private const val PERMISSIONS_REQUEST_CODE = 43
    }
}
