/*
 * An EditText subclass that infers a kind from its input type and view id entry name, then checks
 * its trimmed text against that kind's rule. Results leave the field in two ways. On losing focus,
 * it calls by reflection the activity method named in its layout attributes. A screen can also
 * push a result to a ValidationCallback through the invoke methods. The password helpers read the
 * untrimmed text, while the other checks trim first. Fields built with only a Context read no
 * layout attributes, so they call no handler on focus loss.
 */
package com.pelsania.speedpassplus.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import com.pelsania.speedpassplus.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * The text field of the older screens. It knows what it holds from its input type and view id (e-mail, password,
 * name, street address, postal code, card security code) and checks its own text: {@link #isValid()} applies the
 * rule of that kind, the contains* checks back the password hints. A screen may listen for the outcome of a check
 * through {@link ValidationCallback}. When the field loses focus it checks itself and calls the handler that its layout
 * names for the outcome ({@code app:onValidationSuccess} / {@code app:onValidationError}), a public method of its
 * activity taking one View, as {@code android:onClick} names one.
 */
public class SppEditText extends AppCompatEditText {

    /** Told the outcome when a screen asks the field to report its check. */
    public interface ValidationCallback {
        void onValidationError(SppEditText view);

        void onValidationSuccess(SppEditText view);
    }

    enum Kind { EMAIL, PASSWORD, NAME, ADDRESS, POSTAL_CODE, SECURITY_CODE, TEXT }

    public static final int MIN_PASSWORD_LENGTH = 8;
    /**
     * \p{L} accepts any Unicode letter, so accented letters, apostrophes and hyphens pass, but
     * digits do not.
     */
    private static final Pattern NAME_PATTERN = Pattern.compile("^[\\p{L} .'-]+$");
    private static final Pattern ADDRESS_PATTERN = Pattern.compile("^[\\p{L}0-9 .,'#/-]+$");
    /**
     * Matches 12345, 12345-6789 and 123456789, since the hyphen before the four extra digits is
     * optional.
     */
    private static final Pattern US_ZIP = Pattern.compile("^\\d{5}(-?\\d{4})?$");
    /**
     * Letter-digit-letter, an optional single space, then digit-letter-digit, in either case: both
     * K1A 0B1 and k1a0b1 match.
     */
    private static final Pattern CA_POSTAL = Pattern.compile("^[A-Za-z]\\d[A-Za-z] ?\\d[A-Za-z]\\d$");
    /**
     * Any character that is not an ASCII letter, digit or whitespace counts, so é or Ä is special
     * too.
     */
    private static final Pattern SPECIAL = Pattern.compile("[^A-Za-z0-9\\s]");

    private ValidationCallback validationCallback;
    private String onValidationSuccess;
    private String onValidationError;

    public SppEditText(Context context) {
        super(context);
    }

    public SppEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        readValidationHandlers(context, attrs);
    }

    public SppEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readValidationHandlers(context, attrs);
    }

    private void readValidationHandlers(Context context, AttributeSet attrs) {
        // The attribute values are method names; recycle hands the TypedArray back to the
        // framework once both are read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SppEditText);
        onValidationSuccess = a.getString(R.styleable.SppEditText_onValidationSuccess);
        onValidationError = a.getString(R.styleable.SppEditText_onValidationError);
        a.recycle();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Only losing focus triggers the check, and if no handler is named for the outcome,
        // nothing happens.
        if (!focused) {
            String handler = isValid() ? onValidationSuccess : onValidationError;
            if (handler != null) {
                invokeHandler(handler);
            }
        }
    }

    /** Calls the public method {@code name(View)} of the activity that this field's context is or wraps. */
    private void invokeHandler(String name) {
        Context context = getContext();
        // Walks down wrapper contexts, such as a theme wrapper, to the activity underneath.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            throw new IllegalStateException("SppEditText names the handler " + name + " but is not in an activity");
        }
        try {
            // getMethod finds only public methods, inherited ones included, by exact name and a
            // single View parameter. Renaming the activity method breaks this lookup at run time,
            // not at compile time.
            Method method = context.getClass().getMethod(name, View.class);
            method.invoke(context, this);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            throw new IllegalStateException("Could not find a public method " + name + "(View) in the activity "
                    + context.getClass().getName() + " for SppEditText", e);
        } catch (InvocationTargetException e) {
            // Passes the handler's own exception as the cause, so the stack trace points into the
            // activity method.
            throw new IllegalStateException("Could not execute method " + name + "(View) of the activity", e.getCause());
        }
    }

    /** The text, never null (an empty one before anything is typed). */
    @NonNull
    @Override
    public Editable getText() {
        Editable text = super.getText();
        // A fresh empty Editable, so text added to it does not reach the field.
        return text != null ? text : Editable.Factory.getInstance().newEditable("");
    }

    public void setValidationCallback(ValidationCallback callback) {
        validationCallback = callback;
    }

    /**
     * Nothing in this class calls these two methods. A screen runs its own check and reports
     * through them, with no effect if no callback is set.
     */
    public void invokeValidationErrorCallback() {
        if (validationCallback != null) {
            validationCallback.onValidationError(this);
        }
    }

    public void invokeValidationSuccessCallback() {
        if (validationCallback != null) {
            validationCallback.onValidationSuccess(this);
        }
    }

    private String value() {
        return getText().toString();
    }

    /**
     * Blanks alone count as empty, matching isValid.
     */
    public boolean isEmpty() {
        return value().trim().isEmpty();
    }

    Kind kind() {
        // Only the variation bits decide here, so text with the e-mail variation is EMAIL whatever
        // its id.
        int variation = getInputType() & InputType.TYPE_MASK_VARIATION;
        if (variation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                || variation == InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS) {
            return Kind.EMAIL;
        }
        String name = "";
        if (getId() != View.NO_ID) {
            // Ids without a resource entry, such as generated ones, make this throw. The name then
            // stays empty, and only the input type decides the kind.
            try {
                // Locale.US keeps lower-casing independent of the device language, so an id
                // spelled EMAIL still matches under a Turkish locale.
                name = getResources().getResourceEntryName(getId()).toLowerCase(Locale.US);
            } catch (RuntimeException ignored) {
                name = "";
            }
        }
        // The checks run in order and the first match wins: email_address is EMAIL, not ADDRESS,
        // and address_postal is POSTAL_CODE.
        if (name.contains("email")) {
            return Kind.EMAIL;
        }
        // A password variation wins over later id checks, so an id cvv with that variation is
        // PASSWORD, not SECURITY_CODE.
        if (variation == InputType.TYPE_TEXT_VARIATION_PASSWORD
                || variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
                || name.contains("pwd") || name.contains("password")) {
            return Kind.PASSWORD;
        }
        if (name.contains("security_code") || name.contains("csc") || name.contains("cvv")) {
            return Kind.SECURITY_CODE;
        }
        if (name.contains("postal") || name.contains("zip")) {
            return Kind.POSTAL_CODE;
        }
        if (name.contains("name")) {
            return Kind.NAME;
        }
        if (name.contains("address")) {
            return Kind.ADDRESS;
        }
        // Any other field, such as an id city, is TEXT and passes isValid whenever it is not
        // blank.
        return Kind.TEXT;
    }

    /** Whether the text is a usable value for the kind of field. */
    public boolean isValid() {
        // Every kind fails on blank text before its own rule runs.
        String text = value().trim();
        if (text.isEmpty()) {
            return false;
        }
        switch (kind()) {
            case EMAIL:
                return Patterns.EMAIL_ADDRESS.matcher(text).matches();
            case PASSWORD:
                return isPasswordValid();
            case NAME:
                return NAME_PATTERN.matcher(text).matches();
            case ADDRESS:
                return isAddressFormatted();
            case POSTAL_CODE:
                return isPostalCodeFormatted();
            case SECURITY_CODE:
                // Both checks trim, so "123 " passes, while "12a4" fails isNumeric and "12345"
                // fails the length.
                return isNumeric() && (text.length() == 3 || text.length() == 4);
            default:
                return true;
        }
    }

    /** At least eight characters with an upper-case and a lower-case letter, a digit and a special character. */
    public boolean isPasswordValid() {
        // The length counts the untrimmed text, blanks included. "Abcdef1!" has 8 characters with
        // A, b, 1 and !, so it passes; "Abcdefg1" has no special character and fails.
        return value().length() >= MIN_PASSWORD_LENGTH && containsUpperCaseLetter() && containsLowerCaseLetter()
                && containsDigit() && containsSpecialCharacter();
    }

    public boolean containsUpperCaseLetter() {
        String text = value();
        for (int i = 0; i < text.length(); i++) {
            // Character.isUpperCase is Unicode-aware, so Ä counts here as well as in
            // containsSpecialCharacter.
            if (Character.isUpperCase(text.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    public boolean containsLowerCaseLetter() {
        String text = value();
        for (int i = 0; i < text.length(); i++) {
            if (Character.isLowerCase(text.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    public boolean containsDigit() {
        String text = value();
        for (int i = 0; i < text.length(); i++) {
            if (Character.isDigit(text.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    public boolean containsSpecialCharacter() {
        // find looks for one match anywhere in the text, not a whole-string match.
        return SPECIAL.matcher(value()).find();
    }

    public boolean isNumeric() {
        // Trimmed, so surrounding blanks are ignored; Character.isDigit also accepts non-ASCII
        // digits, such as Arabic-Indic ones.
        String text = value().trim();
        if (text.isEmpty()) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** A street address: letters, digits and the usual punctuation, not only blanks. */
    public boolean isAddressFormatted() {
        String text = value().trim();
        return !text.isEmpty() && ADDRESS_PATTERN.matcher(text).matches();
    }

    /** A city name: letters, blanks, dots, apostrophes and hyphens. */
    public boolean isCityFormatted() {
        String text = value().trim();
        // Uses the name rule, so a city text containing a digit fails.
        return !text.isEmpty() && NAME_PATTERN.matcher(text).matches();
    }

    /** A US ZIP code (5 or 9 digits) or a Canadian postal code (A1A 1A1). */
    public boolean isPostalCodeFormatted() {
        String text = value().trim();
        // Either format passes; the field itself has no notion of country.
        return US_ZIP.matcher(text).matches() || CA_POSTAL.matcher(text).matches();
    }
}
