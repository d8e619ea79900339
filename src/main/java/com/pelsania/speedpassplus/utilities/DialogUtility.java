/*
 * Builds and shows Android AlertDialogs from static helpers: two-button confirmation dialogs whose
 * labels are parsed as HTML and whose button colors can be set after showing, single-button alert
 * and error dialogs, and dialogs driven by server error codes. Most short overloads fill in
 * defaults, such as no title, the btnOK label or a listener that only dismisses, and then delegate
 * to a fuller overload. The delegating error overloads end in a check that skips a null, finishing
 * or destroyed Activity. Error-code dialogs find their title and message by building string
 * resource names from the code, and fall back to generic error strings when the message is
 * missing. Onboarding errors are first mapped to a ResponseCode, which picks both the text and, by
 * enum position, the buttons.
 */
package com.pelsania.speedpassplus.utilities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import androidx.fragment.app.FragmentActivity;
import android.text.Html;
import android.widget.Button;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.lib.common.ResponseCode;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.lib.utilities.Lang;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.lib.utilities.SharedPreferenceUtil;

/**
 * Has no fields, so the helpers share no state; each one builds its dialog on the Activity or
 * FragmentActivity passed in.
 */
public class DialogUtility {

    /**
     * Shows a two-button dialog that cannot be cancelled, so the back key and outside taps do not
     * close it; only a button press does. Any exception while building or showing it is caught and
     * logged, so the caller gets no signal that the dialog failed to appear.
     */
    public static void createConfirmationDialog(final Activity activity,
                                                final String positiveBtnText,
                                                final DialogInterface.OnClickListener positiveBtnListener,
                                                final String negativeBtnText,
                                                final DialogInterface.OnClickListener negativeBtnListener,
                                                final String title, final String message) {
        try {
            LogUtility.debug("Okay Button Text " + negativeBtnText + " " + positiveBtnText);

            AlertDialog.Builder builder =
                    new AlertDialog.Builder(activity)
                            .setMessage(message)
                            .setCancelable(false)
                            .setPositiveButton(Html.fromHtml(positiveBtnText), positiveBtnListener)
                            .setNegativeButton(Html.fromHtml(negativeBtnText), negativeBtnListener);

            // A null title leaves the dialog without a title area; an empty string is still set as
            // the title.
            if (title != null) {
                builder.setTitle(title);
            }

            final AlertDialog alertDialog = builder.create();

            alertDialog.show();

        } catch (Exception e) {
            LogUtility.error("Error", e);
        }
    }

    // Create a confirmation dialog with "Ok"/"Cancel" buttons click listener.
    public static void createConfirmationDialog(final Activity activity,
                                                final String positiveBtnText,
                                                final DialogInterface.OnClickListener positiveBtnListener,
                                                final String negativeBtnText,
                                                final DialogInterface.OnClickListener negativeBtnListener,
                                                final String message) {
        // Passes null as the title, so the resulting dialog has no title area.
        createConfirmationDialog(activity, positiveBtnText, positiveBtnListener,
                negativeBtnText, negativeBtnListener, null, message);
    }

    /**
     * Builds the same dialog as the seven-argument overload, then gives the positive button's text
     * the R.color.buttonred color.
     */
    public static void createConfirmationDialog(final Activity activity,
                                                final String positiveBtnText,
                                                final DialogInterface.OnClickListener positiveBtnListener,
                                                final String negativeBtnText,
                                                final DialogInterface.OnClickListener negativeBtnListener,
                                                final String title, final String message,
                                                final boolean isRed) {
        try {
            LogUtility.debug("Okay Button Text " + negativeBtnText + " " + positiveBtnText);

            AlertDialog.Builder builder =
                    new AlertDialog.Builder(activity)
                            .setMessage(message)
                            .setCancelable(false)
                            .setPositiveButton(Html.fromHtml(positiveBtnText), positiveBtnListener)
                            .setNegativeButton(Html.fromHtml(negativeBtnText), negativeBtnListener);

            if (title != null) {
                builder.setTitle(title);
            }
            final AlertDialog alertDialog = builder.create();
            alertDialog.show();

            // The button is looked up after show(), once the dialog's views exist; the null check
            // skips coloring if no positive button is present.
            final Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);

            if (positiveButton != null) {
                positiveButton.setTextColor(activity.getResources().getColor(R.color.buttonred));
            }
        } catch (Exception e) {
            LogUtility.error("Error", e);
        }
    }

    /**
     * Builds the same dialog again, but both button text colors come from the caller's color
     * resource ids. An id that names no color makes getColor throw, and the catch below only logs
     * it.
     */
    public static void createColoredConfirmationDialog(final Activity activity,
                                                       final String positiveBtnText,
                                                       final DialogInterface.OnClickListener positiveBtnListener,
                                                       final String negativeBtnText,
                                                       final DialogInterface.OnClickListener negativeBtnListener,
                                                       final String title, final String message,
                                                       final int positiveButtonColorId,
                                                       final int negativeButtonColorId) {
        try {
            LogUtility.debug("Okay Button Text " + negativeBtnText + " " + positiveBtnText);

            AlertDialog.Builder builder =
                    new AlertDialog.Builder(activity)
                            .setMessage(message)
                            .setCancelable(false)
                            .setPositiveButton(Html.fromHtml(positiveBtnText), positiveBtnListener)
                            .setNegativeButton(Html.fromHtml(negativeBtnText), negativeBtnListener);

            if (title != null) {
                builder.setTitle(title);
            }

            final AlertDialog alertDialog = builder.create();

            alertDialog.show();

            final Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            final Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);

            // Colors are applied only when both buttons were found; if either one is missing,
            // neither button is colored.
            if (positiveButton != null && negativeButton != null) {
                positiveButton.setTextColor(activity.getResources().getColor(positiveButtonColorId));
                negativeButton.setTextColor(activity.getResources().getColor(negativeButtonColorId));
            }
        } catch (Exception e) {
            LogUtility.error("Error", e);
        }
    }

    // Create a confirmation dialog with "Ok"/"Cancel" buttons click listener.
    public static void createColoredConfirmationDialog(final Activity activity,
                                                       final String positiveBtnText,
                                                       final DialogInterface.OnClickListener positiveBtnListener,
                                                       final String negativeBtnText,
                                                       final DialogInterface.OnClickListener negativeBtnListener,
                                                       final String title, final String message)
    {
        try {
            LogUtility.debug("Okay Button Text " + negativeBtnText + " " + positiveBtnText);

            AlertDialog.Builder builder =
                    new AlertDialog.Builder(activity)
                            .setMessage(message)
                            .setCancelable(false)
                            .setPositiveButton(Html.fromHtml(positiveBtnText), positiveBtnListener)
                            .setNegativeButton(Html.fromHtml(negativeBtnText), negativeBtnListener);

            if (title != null) {
                builder.setTitle(title);
            }

            final AlertDialog alertDialog = builder.create();

            alertDialog.show();

            final Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            final Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);

            if (positiveButton != null && negativeButton != null) {
                // This overload uses fixed colors: green for the positive button and buttonred for
                // the negative one.
                positiveButton.setTextColor(activity.getResources().getColor(R.color.green));
                negativeButton.setTextColor(activity.getResources().getColor(R.color.buttonred));
            }
        } catch (Exception e) {
            LogUtility.error("Error", e);
        }
    }

    /**
     * Shows a dialog that cannot be cancelled, with a single button labeled from R.string.btnOK
     * that runs the given listener. The message is plain text, unlike in the HTML variant below.
     */
    public static void createAlertDialog(final Activity activity,
                                         final DialogInterface.OnClickListener listener,
                                         final String title,
                                         final String message) {
        try {
            final AlertDialog.Builder builder =
                    new AlertDialog.Builder(activity)
                            .setMessage(message)
                            .setCancelable(false)
                            .setPositiveButton(activity.getString(R.string.btnOK),
                                    listener);

            if (title != null) {
                builder.setTitle(title);
            }
            builder.create().show();
        } catch (Exception e) {
            LogUtility.error("Error", e);
        }
    }

    /**
     * Parses both the title and the message with Html.fromHtml. A null listener is replaced by one
     * that only dismisses, so the OK button still closes the dialog.
     */
    public static void createAlertDialogFromHtml(final Activity activity,
                                                 final DialogInterface.OnClickListener listener,
                                                 final String title,
                                                 final String html) {
        try {
            final DialogInterface.OnClickListener positiveButtonListener;
            if (listener == null) {
                positiveButtonListener = (dialog, which) -> dialog.dismiss();
            } else {
                positiveButtonListener = listener;
            }
            final AlertDialog.Builder builder =
                    new AlertDialog.Builder(activity)
                            .setMessage(Html.fromHtml(html))
                            .setCancelable(false)
                            .setPositiveButton(activity.getString(R.string.btnOK), positiveButtonListener);
            if (title != null) {
                builder.setTitle(Html.fromHtml(title));
            }

            builder.create().show();
        } catch (Exception e) {
            LogUtility.error("Error", e);
        }
    }

    /**
     * Resolves both string ids before delegating, so an invalid id throws here, outside the
     * try/catch of the String overload it calls.
     */
    public static void createAlertDialog(final Activity activity,
                                         final DialogInterface.OnClickListener listener,
                                         final int title,
                                         final int message) {
        final String messageString = activity.getString(message);
        createAlertDialog(activity, listener, activity.getString(title), messageString);
    }

    /**
     * Form of the String alert dialog without a title.
     */
    public static void createAlertDialog(final Activity activity,
                                         final DialogInterface.OnClickListener listener,
                                         final String message) {
        createAlertDialog(activity, listener, null, message);
    }

    /**
     * Simplest form: no title, and an OK button that only dismisses the dialog.
     */
    public static void createAlertDialog(final Activity activity, String message) {
        createAlertDialog(activity, (dialog, which) -> dialog.dismiss(), message);
    }

    /**
     * Resolves the message id and shows the message without a title; as in the int overload above,
     * a bad id throws before the guarded overload is reached.
     */
    public static void createAlertDialog(Activity activity,
                                         DialogInterface.OnClickListener listener,
                                         int stringMessageId) {

        createAlertDialog(activity, listener, null, activity.getString(stringMessageId));
    }

    /**
     * Error dialog without a title, routed through the guarded chain of error overloads.
     */
    public static void createErrorDialog(final Activity activity, final String errorMessage) {
        createErrorDialog(activity, null, errorMessage);
    }

    /**
     * Despite its name, this goes to createErrorDialog, so it gets the finishing/destroyed check
     * and the default OK button that dismisses, not the plain alert builder.
     */
    public static void createAlertDialog(final Activity activity,
                                         final String title,
                                         final String errorMessage) {
        createErrorDialog(activity, title, errorMessage);
    }

    // Create an error dialog with message and default "Ok" button click action.
    public static void createErrorDialog(final Activity activity,
                                         final String title,
                                         final String message) {
        // The null listener makes displayErrorDialog install its own OK button that dismisses the
        // dialog.
        createErrorDialog(activity, title, message, null);
    }

    // Create an error dialog with message and default "Ok" button click action.
    public static void createErrorDialog(final Activity activity,
                                         final String title,
                                         final String message,
                                         DialogInterface.OnClickListener listener) {

        // Fills the full error overload with the btnOK label, no negative button (null text and
        // null listener) and the normal message size.
        createErrorDialog(activity, title, message,
                activity.getResources().getString(R.string.btnOK), listener,
                null, null, false);
    }

    public static void createErrorDialog(final Activity activity,
                                         final String title,
                                         final String message,
                                         final String positiveBtnText,
                                         final DialogInterface.OnClickListener positiveBtnListener,
                                         final String negativeBtnText,
                                         final DialogInterface.OnClickListener negativeBtnListener,
                                         boolean reduceMsgTextSize)
    {
        // Skips the dialog silently when the Activity is null, finishing or destroyed, because
        // attaching a dialog window to such an Activity can fail with a bad-token error. The
        // caller gets no indication in either case.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            displayErrorDialog(activity, title, message, positiveBtnText, positiveBtnListener,
                    negativeBtnText, negativeBtnListener, reduceMsgTextSize);
        }
    }

    /**
     * Builds and shows the error dialog; it is private, so it is reached only through the
     * lifecycle check above.
     */
    private static void displayErrorDialog(final Activity activity,
                                           final String title,
                                           final String message,
                                           final String positiveBtnText,
                                           final DialogInterface.OnClickListener positiveBtnListener,
                                           final String negativeBtnText,
                                           final DialogInterface.OnClickListener negativeBtnListener,
                                           boolean reduceMsgTextSize)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Null and empty titles are both skipped here, unlike in the confirmation helpers, which
        // set an empty title.
        if (title != null && !title.isEmpty()) {
            builder.setTitle(title);
        }
        final AlertDialog dialog;
        builder.setMessage(message);
        builder.setCancelable(false);

        // Without a positive listener, the passed positive text is ignored and a plain OK button
        // that dismisses is used. With a listener, the passed text is used when it is non-empty,
        // and the OK label otherwise.
        if (positiveBtnListener == null) {
            builder.setPositiveButton(activity.getResources().getString(R.string.btnOK),
                    (dialog1, id) -> dialog1.dismiss()
            );
        } else {
            if (positiveBtnText != null && !positiveBtnText.isEmpty()) {
                builder.setPositiveButton(positiveBtnText, positiveBtnListener);
            } else {
                builder.setPositiveButton(activity.getResources().getString(R.string.btnOK),
                        positiveBtnListener);
            }

        }
        // The negative button is added only when it has a listener, and its text is used as given.
        if (negativeBtnListener != null) {
            builder.setNegativeButton(negativeBtnText, negativeBtnListener);
        }
        dialog = builder.create();
        dialog.show();

        // Shrinks the message text by 0.75 sp. The change is posted to the message view's queue so
        // that it runs after the shown dialog has laid the view out. getTextSize returns pixels,
        // so the size is converted to sp before subtracting: at a scaledDensity of 3, 48 px
        // becomes 16 sp, and the new size is 15.25, which setTextSize reads as sp.
        if (reduceMsgTextSize) {
            TextView msgTxt = dialog.findViewById(android.R.id.message);
            msgTxt.post(new Runnable() {
                @Override
                public void run() {
                    msgTxt.setTextSize(pixelsToSp(activity, msgTxt.getTextSize()) - 0.75f);
                }
            });
        }
    }

    /**
     * This method converts pixels to scale-independent pixels.
     *
     * @param context param for fetching the resources.
     * @param px      param for pixels.
     * @return converted pixels to scale-independent pixels.
     */
    public static float pixelsToSp(final Context context, final float px) {
        // Divides by scaledDensity, which includes the user's font scale; for example, 42 px at a
        // scaledDensity of 2.625 gives 16 sp.
        final float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return px / scaledDensity;
    }


    /**
     * Same title, message and dismissing OK button as the error dialogs, but for a
     * FragmentActivity, with no finishing/destroyed check and no try/catch.
     */
    public static void createErrorDialogV4Frag(final FragmentActivity activity,
                                               final String title, final String message)
    {
        final AlertDialog.Builder builder =
                new AlertDialog.Builder(activity);
        if (title != null && !title.isEmpty()) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(activity.getResources().getString(R.string.btnOK),
                (dialog, which) -> dialog.dismiss()
        );
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    // Create an error dialog with message and additional negative button click listener.
    public static void createErrorDialog(final Activity activity,
                                         final String title,
                                         final String message,
                                         final String posBtnText,
                                         final String negBtnText,
                                         final DialogInterface.OnClickListener posBtnListener,
                                         final DialogInterface.OnClickListener negBtnListener) {
        // Sets both buttons exactly as passed, with no OK-label or dismiss defaults and no
        // lifecycle check; a null listener leaves only the framework's own dismissal on that
        // button.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (title != null && !title.isEmpty()) {
            builder.setTitle(title);
        }
        final AlertDialog dialog;
        builder.setMessage(message);
        builder.setCancelable(false);

        builder.setNegativeButton(negBtnText, negBtnListener);
        builder.setPositiveButton(posBtnText, posBtnListener);

        dialog = builder.create();
        dialog.show();
    }

    /**
     * Returns the dialog without showing it, so the caller must call show(). Title and message are
     * left unset when null or empty. The OK button runs okListener, and the Discard button only
     * dismisses.
     */
    public static AlertDialog createDialog(final Activity activity,
                                           final String title,
                                           final String message,
                                           final DialogInterface.OnClickListener okListener,
                                           final boolean isCancelable)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Title and message are only set when present
        if (!Lang.isNullOrEmpty(title)) {
            builder.setTitle(title);
        }
        if (!Lang.isNullOrEmpty(message)) {
            builder.setMessage(message);
        }
        builder.setCancelable(isCancelable);
        builder.setPositiveButton(activity.getResources().getString(R.string.btnOK), okListener);
        builder.setNegativeButton(activity.getResources().getString(R.string.btnDiscard),
                (dialog, which) -> dialog.dismiss());
        return builder.create();
    }

    /**
     * No custom buttons: the chain ends with null texts and listeners, so displayErrorDialog
     * supplies an OK button that dismisses.
     */
    public static void showAlertDialog(final Activity activity, final String errorCode) {
        showAlertDialog(activity, errorCode, null,
                null, null,
                null);
    }

    /**
     * Adds only a positive button choice; no negative button appears because its listener is null.
     */
    public static void showAlertDialog(final Activity activity, final String errorCode,
                                       final String posBtnText,
                                       final DialogInterface.OnClickListener posBtnListener)
    {
        showAlertDialog(activity, errorCode,
                posBtnText, posBtnListener,
                null, null);
    }

    public static void showAlertDialog(final Activity activity, String errorCode,
                                       final String posBtnText,
                                       final DialogInterface.OnClickListener posBtnListener,
                                       final String negBtnText,
                                       final DialogInterface.OnClickListener nrgBtnListener)
    {
        // Uses the normal message text size.
        showAlertDialog(activity, errorCode,
                posBtnText, posBtnListener,
                negBtnText, nrgBtnListener, false);
    }

    /**
     * Turns an error code into a dialog. A null or empty code shows the generic error title and
     * message. Otherwise, the title and message are looked up as the string resources
     * error_title_<code> and error_message_<code>; for example, code "1039" reads error_title_1039
     * and error_message_1039.
     */
    public static void showAlertDialog(final Activity activity, String errorCode,
                                       final String posBtnText,
                                       final DialogInterface.OnClickListener posBtnListener,
                                       final String negBtnText,
                                       final DialogInterface.OnClickListener nrgBtnListener,
                                       boolean reduceMsgTextSize)
    {
        if (errorCode == null || errorCode.isEmpty()) {
            createErrorDialog(activity, activity.getResources().getString(R.string.error_title),
                    activity.getResources().getString(R.string.generic_error_message), posBtnText,
                    posBtnListener, negBtnText, nrgBtnListener, false);
        } else {
            String errorTitle = getErrorTitle(activity, errorCode);
            String errorMessage = getErrorMessage(activity, errorCode);
            // The session-expiry check comes first, so a code that counts as expired goes to
            // Utilities.showSessionExpired even when its message resource exists.
            if (Utilities.isSessionExpired(activity, errorCode)) {
                Utilities.showSessionExpired(activity, errorTitle, errorMessage);
            } else if (errorMessage != null && !errorMessage.isEmpty()) {
                // A found message is shown with the title looked up for it, which can be null when
                // only the message resource exists; in that case displayErrorDialog leaves out the
                // title.
                createErrorDialog(activity, errorTitle, errorMessage,
                        posBtnText, posBtnListener, negBtnText, nrgBtnListener, reduceMsgTextSize);
            } else {
                // When the code has no message resource, the generic texts are used, and the
                // reduced text size is not applied on this path.
                createErrorDialog(activity, activity.getResources().getString(R.string.error_title),
                        activity.getResources().getString(R.string.generic_error_message), posBtnText,
                        posBtnListener, negBtnText, nrgBtnListener, false);
           }
     
            // Runs after whichever branch above was taken: for code "9996", the stored bio token
            // is also cleared through SharedPreferenceUtil.
            if ("9996".equals(errorCode)) {
                SharedPreferenceUtil.clearBioToken(activity);
            }
        }
    }

    /**
     * Delegates to showAlertDialog with only a positive button, so payment errors follow the same
     * lookup, session-expiry and fallback rules.
     */
    public static void showPaymentAlertDialog(final Activity activity, String errorCode,
                                              final String posBtnText,
                                              final DialogInterface.OnClickListener posBtnListener) {
        showAlertDialog(activity, errorCode, posBtnText, posBtnListener, null, null);
    }

    /**
     * Shows an onboarding error dialog. The code is mapped to a ResponseCode by the library's
     * getIBMResponseCode. Each handled case takes its title and message from string resources, and
     * unhandled codes keep an empty title and the generic_error message. The buttons are chosen
     * separately from the same ResponseCode.
     */
    public static void showOnBoardingAlertDialog(final Activity activity, final String errorCode) {
        String title = "";
        String message = activity.getString(R.string.generic_error);
        final ResponseCode responseCode =
                com.pelsania.speedpassplus.lib.utilities.Utilities.getIBMResponseCode(errorCode);
        switch (responseCode) {
            case REGISTRATION_FAILED_IBM:
            case REGISTRATION_FAILED_FDC:
                title = activity.getString(R.string.onboarding_error_title);
                message = activity.getString(R.string.onboarding_error_card_details_1);
                break;
            case UPDATE_FAILED_IBM:
            case UPDATE_FAILED_FDC:
                title = activity.getString(R.string.onboarding_error_title);
                message = activity.getString(R.string.onboarding_error_card_details_2);
                break;
            case PROFILE_NOT_FOUND_IBM:
                title = activity.getString(R.string.error_title_2004);
                message = activity.getString(R.string.error_message_2004);
                break;
            case PROFILE_NOT_FOUND_FDC:
                title = activity.getString(R.string.error_title_2004);
                message = activity.getString(R.string.error_message_2004);
                break;
            case DETAIL_NOT_FOUND_IBM:
                title = activity.getString(R.string.error_title_2005);
                message = activity.getString(R.string.error_message_2005);
                break;
            case DETAIL_NOT_FOUND_FDC:
                title = activity.getString(R.string.error_title_2005);
                message = activity.getString(R.string.error_message_2005);
                break;
            case ALREADY_REGISTERED_IBM:
            case ALREADY_REGISTERED_FDC:
                title = activity.getString(R.string.onboarding_error_title);
                message = activity.getString(R.string.onboarding_error_duplicate);
                break;
            case INVALID_REQUEST_IBM:
            case INVALID_REQUEST_FDC:
                title = activity.getString(R.string.onboarding_error_title);
                // The call-format string receives three arguments in order: a reason message, the
                // call prompt text and the phone number, all taken from string resources.
                message = String.format(activity.getString(R.string.onboarding_error_call_format),
                        activity.getString(R.string.error_message_2102),
                        activity.getString(R.string.onboarding_error_call_text),
                        activity.getString(R.string.onboarding_error_phone_number));
                break;
            case BLOCKED_IBM:
            case BLOCKED_FDC:
                title = activity.getString(R.string.error_title_1039);
                message = activity.getString(R.string.error_message_1039);
                break;
            case PROFILE_INACTIVE_IBM:
            case PROFILE_INACTIVE_FDC:
            case ACCOUNT_INACTIVE_IBM:
            case ACCOUNT_INACTIVE_FDC:
                title = activity.getString(R.string.onboarding_error_title);
                message = String.format(activity.getString(R.string.onboarding_error_call_format),
                        activity.getString(R.string.onboarding_error_generic),
                        activity.getString(R.string.onboarding_error_call_text),
                        activity.getString(R.string.onboarding_error_phone_number));
                break;
            case DECRYPTION_FAILED_IBM:
            case DECRYPTION_FAILED_FDC:
                title = activity.getString(R.string.onboarding_error_title);
                message = String.format(activity.getString(R.string.onboarding_error_call_format),
                        activity.getString(R.string.onboarding_error_payment),
                        activity.getString(R.string.onboarding_error_call_text),
                        activity.getString(R.string.onboarding_error_phone_number));
                break;
            case UNABLE_PROCESS_IBM:
            case UNABLE_PROCESS_FDC:
                title = activity.getString(R.string.error_title_9000);
                message = activity.getString(R.string.error_message_9000);
                break;
            default:
                break;
        }

        final AlertDialog.Builder alertDialogBuilder =
                new AlertDialog.Builder(activity);

        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setMessage(message);

        // addDialogActions adds the buttons to the builder before create(). setCancelable is not
        // called, so this dialog keeps the builder's default and can be cancelled.
        final AlertDialog alertDialog = addDialogActions(activity, alertDialogBuilder, responseCode).create();
        alertDialog.show();
    }

    /**
     * Adds buttons according to the ResponseCode's ordinal, so reordering or inserting constants
     * in that enum changes which codes get which buttons. The first group gets Call and a Cancel
     * that also finishes the Activity; the second gets Call and a Cancel that only dismisses;
     * every other code gets an OK button that dismisses.
     */
    private static AlertDialog.Builder addDialogActions(final Activity activity,
                                                        final AlertDialog.Builder alertDialogBuilder,
                                                        final ResponseCode responseCode)
    {
        // Response codes are grouped by their position in ResponseCode
        switch (responseCode.ordinal()) {
            case 16:
            case 17:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
                alertDialogBuilder.setPositiveButton(R.string.btnCall,
                        getCallActionListener(activity));
                // This Cancel ends the hosting Activity as well as closing the dialog.
                alertDialogBuilder.setNegativeButton(R.string.btnCancel, (dialog, which) -> {
                    dialog.dismiss();
                    activity.finish();
                });
                break;
            case 18:
            case 19:
            case 28:
            case 29:
            case 36:
            case 37:
                alertDialogBuilder.setPositiveButton(R.string.btnCall,
                        getCallActionListener(activity));
                alertDialogBuilder.setNegativeButton(R.string.btnCancel,
                        (dialog, which) -> dialog.dismiss());
                break;
            default:
                alertDialogBuilder.setPositiveButton(R.string.btnOK,
                        (dialog, which) -> dialog.dismiss());
                break;
        }

        return alertDialogBuilder;
    }

    /**
     * Returns a listener that strips every non-digit from the onboarding phone number resource, so
     * "(12) 34-5" becomes "12345", and passes the result to Utilities.makeCall.
     */
    private static DialogInterface.OnClickListener getCallActionListener(final Activity activity) {
        return (dialog, which) -> {
            final String phoneNumber = activity.getString(R.string.onboarding_error_phone_number)
                    .replaceAll("[^0-9]", "");
            Utilities.makeCall(activity, phoneNumber, false, null);
        };
    }

    // To get the error message title to display above the message
    private static String getErrorTitle(final Activity activity, final String errorCode) {
        // Returns null when no error_title_<code> resource exists.
        return getStringResourceByName(activity, "error_title_" + errorCode);
    }

    // To get the error message to display in the dialog popup
    private static String getErrorMessage(final Activity activity, final String errorCode) {
        // Code "1009" is the only code whose message is not looked up by its own name. It uses
        // pump_in_use_message, formatted with TransactionSession.selectedPumpNumber as that shared
        // field holds it when the dialog is built.
        if (errorCode.equals("1009")) {       
            return String.format(DialogUtility.getStringResourceByName(activity, "pump_in_use_message"), TransactionSession.selectedPumpNumber);
        }
        
        // Returns null when error_message_<code> is missing, and showAlertDialog then shows the
        // generic message instead.
        return getStringResourceByName(activity, "error_message_" + errorCode);
    }

    // To retrieve the strings from the string resource files
    public static String getStringResourceByName(final Activity activity, final String aString) {
        final String packageName = activity.getPackageName();
        // getIdentifier searches this app's package for a string resource with exactly that name
        // and returns 0 when none exists. That 0 becomes null here, which avoids the exception
        // getString would throw.
        final int resId = activity.getResources().getIdentifier(aString, "string", packageName);
        if (resId == 0) {
            return null;
        } else {
            return activity.getString(resId);
        }
    }
}
