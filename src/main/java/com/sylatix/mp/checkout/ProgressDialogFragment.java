package com.sylatix.mp.checkout;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public final class ProgressDialogFragment extends DialogFragment {

    /**
     * One shared dialog for the whole process, so showing progress twice never stacks two
     * spinners.
     */
    private static ProgressDialogFragment instance;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog progressDialog = new Dialog(getContext());
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        ProgressBar progressBar = new ProgressBar(getContext());
        progressBar.setIndeterminate(true);
        progressDialog.setContentView(progressBar);
        //user won't be able to cancel the dialog by touching outside or pressing back
        setCancelable(false);
        return progressDialog;
    }

    static void showProgress(FragmentManager fragmentManager) {
        // isAdded guards against calling show on a fragment already attached, which would throw.
        if (getInstance() != null && !getInstance().isAdded()) {
            getInstance().show(fragmentManager, null);
        }
    }

    private static ProgressDialogFragment getInstance() {
        if (instance == null) {
            instance = new ProgressDialogFragment();
        }
        return instance;
    }

    /**
     * dismissAllowingStateLoss lets this run after the host has saved its state without throwing.
     * Nothing happens if the dialog was never shown.
     */
    static void hideProgress() {
        if (instance != null) {
            instance.dismissAllowingStateLoss();
        }
    }
}
