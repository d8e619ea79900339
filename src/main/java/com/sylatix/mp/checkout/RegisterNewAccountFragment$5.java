/*
 * Listens to the country spinner. When an entry is picked, it greys the shown text, updates that
 * spinner's selection with the flag false, then rebuilds the form from the fragment's stored
 * formData.
 */
package com.sylatix.mp.checkout;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

final class RegisterNewAccountFragment$5 implements AdapterView.OnItemSelectedListener {
    final RegisterNewAccountFragment this$0;

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    RegisterNewAccountFragment$5(RegisterNewAccountFragment registerNewAccountFragment) {
        this.this$0 = registerNewAccountFragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        if (view != null) {
            ((TextView) view).setTextColor(Color.GRAY);
        }
        RegisterNewAccountFragment registerNewAccountFragment = this.this$0;
        RegisterNewAccountFragment.updateSelection(registerNewAccountFragment, (ArrayAdapter) registerNewAccountFragment.countrySpinner.getAdapter(), position, false);
        // Unlike the phone-country listener, it sets no country code and does not re-check the
        // continue button here, leaving the form refresh to updateForm.
        this.this$0.updateForm(this.this$0.formData);
    }
}
