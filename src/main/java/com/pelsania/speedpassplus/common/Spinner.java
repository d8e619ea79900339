/*
 * Keeps at most one progress dialog in a static field; every method is synchronized on the class,
 * so show and dismiss calls from different threads do not interleave.
 */
package com.pelsania.speedpassplus.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * The one busy indicator of the older screens: a modal, non-cancelable dialog holding a progress wheel,
 * shown while a backend call runs and dismissed from its callbacks. Only one is shown at a time.
 */
public class Spinner {

    private static Dialog sDialog;

    private Spinner() {
    }

    public static synchronized void showSpinner(Context context) {
        if (context == null) {
            return;
        }
        // A finishing activity can no longer host a window, so nothing is shown.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (isSpinning()) {
            return;
        }
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // sDialog is set only after show succeeds; if show throws, the field is left null so a
        // later call can try again.
        try {
            dialog.show();
            sDialog = dialog;
        } catch (RuntimeException e) {
            sDialog = null;
        }
    }

    public static synchronized void dismissSpinner() {
        if (sDialog != null) {
            try {
                if (sDialog.isShowing()) {
                    sDialog.dismiss();
                }
            } catch (RuntimeException ignored) {
                // the window of a finished activity is already gone
            }
            // Cleared even when dismiss threw, so the next showSpinner makes a new dialog.
            sDialog = null;
        }
    }

    /**
     * A dialog dismissed elsewhere counts as not spinning, and showSpinner then replaces it.
     */
    public static synchronized boolean isSpinning() {
        return sDialog != null && sDialog.isShowing();
    }
}
