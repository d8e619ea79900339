// Stand-in for the Masterpass checkout SDK's VanillaDialog, absent from the tree: a plain alert with a title, a message (links in it clickable) and
// up to two buttons that call the dialog's listener; with no button text given it has one OK button.
package com.sylatix.mp.checkout;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

final class VanillaDialog {
    private final AlertDialog dialog;

    private VanillaDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    void show() {
        dialog.show();
        TextView message = dialog.findViewById(android.R.id.message);
        if (message != null) {
            message.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    void dismiss() {
        dialog.dismiss();
    }

    static class Builder {
        final Context context;
        final String tag;
        String title;
        String message;
        SpannableString spannableMessage;
        String positiveButtonText;
        String negativeButtonText;
        DialogActionListener listener;

        Builder(Context context, String tag) {
            this.context = context;
            this.tag = tag;
        }

        DialogActionListener actionListener() {
            return listener;
        }

        VanillaDialog build() {
            final DialogActionListener actions = actionListener() != null ? actionListener() : new DialogActionListener();
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(spannableMessage != null ? spannableMessage : message)
                    .setCancelable(false)
                    .setPositiveButton(positiveButtonText != null ? positiveButtonText : context.getString(android.R.string.ok),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    actions.onPositiveClick();
                                }
                            });
            if (negativeButtonText != null) {
                builder.setNegativeButton(negativeButtonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        actions.onNegativeClick();
                    }
                });
            }
            return new VanillaDialog(builder.create());
        }
    }

    static final class VanillaDialogBuilder extends Builder {
        DialogActionListener actionListener;

        VanillaDialogBuilder(Context context, String tag) {
            super(context, tag);
        }

        @Override
        DialogActionListener actionListener() {
            return actionListener;
        }
    }
}
