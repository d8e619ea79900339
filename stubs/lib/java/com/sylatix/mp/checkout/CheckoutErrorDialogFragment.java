// Stand-in for the Masterpass merchant checkout SDK's CheckoutErrorDialogFragment, absent from the tree: shows a checkout error with an OK button that tells the listener it was dismissed.
package com.sylatix.mp.checkout;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.sylatix.mp.checkout.merchant.R;

public final class CheckoutErrorDialogFragment extends DialogFragment {
    private DialogListener listener;

    static CheckoutErrorDialogFragment newInstance(String message, DialogListener listener) {
        CheckoutErrorDialogFragment fragment = new CheckoutErrorDialogFragment();
        Bundle args = new Bundle();
        args.putString("message", message);
        fragment.setArguments(args);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(getArguments().getString("message"))
                .setPositiveButton(R.string.checkout_error_dialog_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onDialogDismiss();
                        }
                    }
                })
                .create();
    }
}
