/*
 * Clickable link inside the updated-terms dialog. A tap hides the legal dialog, dismisses
 * updatedTermsDialog and asks the presenter's navigator to open the legal document with the
 * captured title and url.
 */
package com.sylatix.mp.checkout;

import android.text.style.ClickableSpan;
import android.view.View;

final class SignInFragment$7 extends ClickableSpan {
    final SignInFragment this$0;
    final String val$title;
    final String val$url;

    SignInFragment$7(SignInFragment signInFragment, String title, String url) {
        this.this$0 = signInFragment;
        this.val$title = title;
        this.val$url = url;
    }

    @Override
    public final void onClick(View view) {
        SignInFragment.hideLegalDialog(this.this$0);
        this.this$0.updatedTermsDialog.dismiss();
        this.this$0.presenter.navigator.navigateUpdatedLegalDocs(this.val$title, this.val$url);
    }
}
