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

    private static final String PROGRESS_TAG = "mpProgress";

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog progressDialog = new Dialog(getContext());
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        ProgressBar progressBar = new ProgressBar(getContext());
        progressBar.setIndeterminate(true);
        progressDialog.setContentView(progressBar);
        //user won't be able to cancel the dialog by touching outside or pressing back
        setCancelable(false);
        // A spinner the fragment manager restored after its activity was recreated becomes the
        // shared one, so hideProgress dismisses the dialog that is on screen.
        instance = this;
        return progressDialog;
    }

    static void showProgress(FragmentManager fragmentManager) {
        // show() gives the fragment its manager at once but adds it only when the transaction runs,
        // so a fragment with a manager is not shown again (that would throw). The tag finds a spinner
        // the manager restored. showNow would throw when called while the manager runs a
        // transaction, as from StepUp3DSFragment.onCreateView.
        if (getInstance() != null && getInstance().getFragmentManager() == null
                && fragmentManager.findFragmentByTag(PROGRESS_TAG) == null) {
            getInstance().show(fragmentManager, PROGRESS_TAG);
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
