/*
 * Clickable span for a document title in the legal-document dialog: a tap marks the dialog for
 * reshowing on resume, dismisses it and opens that document's URL under its title.
 */
package com.sylatix.mp.checkout;

import android.text.style.ClickableSpan;
import android.view.View;

final class LegalDocSpan extends ClickableSpan {

    final SignInWithPinFragment fragment;
    final String title;
    final String url;

    LegalDocSpan(SignInWithPinFragment fragment, String title, String url) {
        this.fragment = fragment;
        this.title = title;
        this.url = url;
    }

    @Override
    public final void onClick(View widget) {
        fragment.pendingLegalDocDialog = true;
        fragment.dialog.dismiss();
        fragment.presenter.view.navigateUpdatedLegalDocs(title, url);
    }
}
