/*
 * Top-level Kotlin extension helpers used across the app for view setup, input checks, card and
 * email masking, RSA encryption of strings, number formatting and small geometry and window
 * tweaks. Each function stands alone and keeps no state, except the debounce listener, which holds
 * its own last-click time. Most of them operate on whatever receiver they are called on and return
 * a new value or change that view or window in place.
 */
package com.aldedex.speedpassplus.util

import android.content.Context
import android.location.Location
import android.os.Build
import android.os.SystemClock
import android.text.Html
import android.text.Spanned
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior

import java.security.KeyFactory
import java.security.Security
import java.security.spec.X509EncodedKeySpec
import java.text.NumberFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

import javax.crypto.Cipher

import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.json.JSONObject

import timber.log.Timber

//Binding
@Suppress("NOTHING_TO_INLINE")
inline fun <reified VM : ViewModel> FragmentActivity.viewModelProvider(
    provider: ViewModelProvider.Factory
) = ViewModelProvider(this, provider).get(VM::class.java)

/**
 * Same as the activity version, but the ViewModel is scoped to this fragment, so it is kept and
 * reused for the fragment's lifetime rather than the host activity's.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun <reified VM : ViewModel> Fragment.viewModelProvider(
    provider: ViewModelProvider.Factory
) = ViewModelProvider(this, provider).get(VM::class.java)

/**
 * The parent is always passed, so the root's layout params come from this group even when
 * attachToRoot is false, the default.
 */
fun ViewGroup.inflate(@LayoutRes layoutId: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)

/**
 * Hiding uses GONE, so the view also gives up its layout space.
 */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Returns the children present at call time, in index order; views added later are not included.
 */
fun ViewGroup.getViews(): List<View> {
    return (0 until this.childCount).map { this.getChildAt(it) }
}

/**
 * When hiding, the old text stays set on the view.
 */
fun TextView.setTextOrHide(value: String?) {
    if (value.isNullOrEmpty()) {
        setVisible(false)
    } else {
        text = value
        setVisible(true)
    }
}

/**
 * Any code that is not numeric, or that matches no ResponseCode value, collapses to
 * UNKNOW_RESPONSECODE, as does a null receiver.
 */
fun JSONObject?.getResponseCode(): Int {
    if (this == null) return ResponseCode.UNKNOW_RESPONSECODE.value

    val code = WLUtilities.getResponseCode(this)
    return try {
        val responseCode = code.toInt()
        ResponseCode.values().find { it.value == responseCode }?.value
            ?: ResponseCode.UNKNOW_RESPONSECODE.value
    } catch (t: NumberFormatException) {
        Timber.e(t.cause)
        ResponseCode.UNKNOW_RESPONSECODE.value
    }
}

/**
 * Strips every non-digit character, for example "12-34 a5" becomes "12345".
 */
fun String.keepNumbersOnly(): String = replace("\\D".toRegex(), "")

/**
 * Any character other than an ASCII letter, digit or space counts, so accented letters and
 * punctuation return true.
 */
fun CharSequence.containsSpecialCharacter(): Boolean {
    val pattern = "[^a-z0-9 ]"
    val p = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE)
    val m = p.matcher(this)
    return m.find()
}

/**
 * Like containsSpecialCharacter, but hyphen, apostrophe and period are also allowed.
 */
fun CharSequence.containsSpecialCharacterForNames(): Boolean {
    val pattern = "[^a-z0-9\\-'. ]"
    val p = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE)
    val m = p.matcher(this)
    return m.find()
}

fun CharSequence.containsDigit(): Boolean {
    val pattern = "[0-9]+"
    val p = Pattern.compile(pattern)
    val m = p.matcher(this)
    return m.find()
}

fun CharSequence.containsUpperCaseLetter(): Boolean {
    val pattern = ".*[A-Z].*"
    return this.toString().matches(pattern.toRegex())
}

fun CharSequence.containsLowerCaseLetter(): Boolean {
    val pattern = ".*[a-z].*"
    return this.toString().matches(pattern.toRegex())
}

/**
 * Removes only whitespace, commas, parentheses, plus and hyphen, for example "+1 (555) 123-4567"
 * becomes "15551234567"; other characters are kept.
 */
fun String.sanitizeNumberString(): String {
    return this.replace("[\\s,()+\\-]".toRegex(), "")
}

/**
 * Groups after two optional leading blocks: "1234567890123456".addSpacingInCardNumber(4, 0, 4)
 * gives "1234 5678 9012 3456". The string must be at least distanceFirstBlock +
 * distanceSecondBlock long.
 */
fun String.addSpacingInCardNumber(
    distanceFirstBlock: Int,
    distanceSecondBlock: Int,
    distance: Int
): String {
    val result = StringBuilder()
    val array = this.toCharArray()

    if (distanceFirstBlock > 0) {
        for (index in 0 until distanceFirstBlock) {
            result.append(array[index])
        }
        result.append(" ")
    }

    if (distanceSecondBlock > 0) {
        val limit = distanceFirstBlock + distanceSecondBlock
        for (index in distanceFirstBlock until limit) {
            result.append(array[index])
        }
        result.append(" ")
    }

    val startPoint = distanceFirstBlock + distanceSecondBlock
    for (i in startPoint until array.size) {
        // `i != startPoint` skips the space before the first index, which either starts the string
        // or already follows a block's trailing space.
        if (i != startPoint && (i - startPoint) % distance == 0) {
            result.append(" ")
            result.append(array[i])
        } else {
            result.append(array[i])
        }
    }

    return result.toString()
}

/**
 * All but the last lastNumbersToShow characters become '*', for example "1234567890" with 4 gives
 * "******7890". The substring call throws if lastNumbersToShow exceeds the length.
 */
fun String.hideCardNumber(lastNumbersToShow: Int): String {
    var result = StringBuilder()
    for (i in 0 until (this.length - lastNumbersToShow)) {
        result.append("*")
    }
    result.append(this.substring(this.length - (lastNumbersToShow)))
    return result.toString()
}

fun String.removeSpaces(): String {
    return this.replace(" ", "")
}


/**
 * publicKey must be a Base64 X.509-encoded RSA public key. With PKCS#1 v1.5 padding the plaintext
 * can be at most the key size in bytes minus 11, for example 245 bytes for a 2048-bit key. The
 * result is Base64 with no line breaks.
 */
fun String.encryptDataRSA(publicKey: String): String {
    // If a provider with the same name is already installed, addProvider leaves it in place and
    // returns -1.
    Security.addProvider(BouncyCastleProvider())
    val publicBytes = Base64.decode(publicKey, Base64.DEFAULT)
    val keySpec = X509EncodedKeySpec(publicBytes)
    val keyFactory = KeyFactory.getInstance("RSA")
    val pubKey = keyFactory.generatePublic(keySpec)
    val cipher = Cipher.getInstance("RSA/None/PKCS1Padding")
    cipher.init(Cipher.ENCRYPT_MODE, pubKey)
    return Base64.encodeToString(cipher.doFinal(this.toByteArray()), Base64.NO_WRAP)
}

fun Int.toCommaFormat(): String {
    // Locale.ENGLISH fixes the grouping separator to a comma whatever the device locale, for
    // example 1234567 becomes "1,234,567".
    val numberFormat = NumberFormat.getIntegerInstance(Locale.ENGLISH)
    return String.format(numberFormat.format(this))
}

//To format the prices two decimals
//Ex: 10.0 ==> 10.00
fun Double.toPriceFormat(): String {
    // Uses the device's default locale, so the decimal separator may be a comma, and rounds
    // half-up.
    return String.format("%.2f", this)
}

fun String.isValidEmail(): Boolean {
    val regex = "[a-zA-Z0-9][a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{0,255}\\@[a-zA-Z][a-zA-Z\\-]{0,64}(\\.[a-zA-Z][a-zA-Z\\-]{0,25})+"
    val p = Pattern.compile(regex)
    return p.toRegex().matches(this)
}

/**
 * Whitespace is kept along with letters, so "Jo3n D." becomes "Jon D".
 */
fun String.getLettersOnly(): String {
    var onlyLetters = ""
    for (index in this.indices) {
        val character = this[index]
        if (Character.isWhitespace(character) || Character.isLetter(character)) {
            onlyLetters += character
        }
    }
    return onlyLetters
}

fun String.getEmailMergeFormat(): String {
    val email = this.split("@")

    val domain = email[1].split(".")

    return email[0].take(2) + "***@" + domain[0].take(2) + "***." + domain[1]
}

fun EditText.showKeyboard(context: Context) {
    isFocusable = true
    setShowSoftInputOnFocus(true)

    // The soft keyboard is requested only when focus is actually gained, and SHOW_IMPLICIT lets
    // the system decline.
    if (requestFocus()) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}

/**
 * lastClickTime is set only after an accepted click. With the 600 ms default, clicks at 1000 and
 * 1400 ms run then skip, and a click at 1700 ms runs again.
 */
fun View.clickWithDebounce(debounceTime: Long = 600L, action: () -> Unit) {
    this.setOnClickListener(object : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) return
            else action()

            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}

/**
 * Any attempt to drag snaps the sheet back to expanded, so the user cannot collapse it by
 * dragging.
 */
fun BottomSheetBehavior<View>.disableDragging() {
    this.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                this@disableDragging.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {

        }
    })
}

/**
 * Returns the 24-hour value 0 to 23 in the device's default time zone.
 */
fun Date.getHoursOnly(): Int {
    val calendar = Calendar.getInstance()
    calendar.time = this
    return calendar.get(Calendar.HOUR_OF_DAY)
}

fun String.fromHtml(): Spanned {
    // Both branches use the legacy parsing mode; the single-argument call is kept for API levels
    // below 24.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(this)
    }
}

/**
 * Returns the distance in meters; with a one-element array only the distance is written, not the
 * bearings.
 */
fun LatLng.distanceTo(latLng: LatLng): Float {
    val results = FloatArray(1)
    Location.distanceBetween(
        this.latitude,
        this.longitude,
        latLng.latitude,
        latLng.longitude,
        results
    )
    return results[0]
}

/**
 * A null argument leaves that dimension unchanged. The view must already have layout params, and
 * reassigning them makes the view lay out again.
 */
fun View.setParams(width: Int? = null, height: Int? = null) {
    val params: ViewGroup.LayoutParams = this.layoutParams
    height?.let {
        params.height = it
    }
    width?.let {
        params.width = it
    }
    this.layoutParams = params
}

/**
 * Returns the measured height of the content area, not the full display, and 0 before the first
 * measure pass.
 */
fun AppCompatActivity.getScreenHeight(): Int {
    val rawView = this.window.decorView
    val view = rawView.findViewById<View>(android.R.id.content)
    return view.measuredHeight
}

/**
 * Values from 0 to 1 override brightness for this window only; a negative value returns control to
 * the system setting.
 */
fun AppCompatActivity.setBrightness(brightness: Float) {
    val params = this.window.attributes
    params.screenBrightness = brightness
    this.window.attributes = params
}

fun AppCompatActivity.getBrightness() = this.window.attributes.screenBrightness

/**
 * Truncates rather than rounds, for example 3 dp at density 1.5 gives 4 px.
 */
fun Context.convertDpToPx(dp: Float): Int {
    return (dp * this.resources.displayMetrics.density).toInt()
}

/**
 * The animator starts on its own, fading from the current alpha rather than from 0.
 */
fun View.startFadeInAnimation(duration: Long = 800L) {
    this.animate().alpha(1f).setDuration(duration)
}

fun View.startFadeOutAnimation(duration: Long = 800L) {
    this.animate().alpha(0f).setDuration(duration)
}
