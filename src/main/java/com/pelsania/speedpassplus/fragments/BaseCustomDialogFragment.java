/*
 * Gives subclasses a borderless, full-width pop-up; they supply only their content.
 */
package com.pelsania.speedpassplus.fragments;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

/**
 * The base of the older screens' pop-ups (announcements, promotion notes, e-mail validation): a dialog without a
 * title on a transparent window that spans the screen's width, shown through the activity's fragment manager.
 */
public abstract class BaseCustomDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature must be turned off before any content is set, which is why it happens
        // as the dialog is created.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        // The layout is set after super.onStart has shown the dialog, so the width applies to the
        // live window.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            // Transparent, so the subclass layout's own background shows instead of the dialog
            // frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
