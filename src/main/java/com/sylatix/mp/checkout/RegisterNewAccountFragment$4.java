/*
 * Listens to the phone-country spinner. When an entry is picked, it greys the shown text, updates
 * that spinner's selection, stores the chosen code in accountInfo, points the phone formatter at
 * that country and re-checks the form to enable or disable the continue button.
 */
package com.sylatix.mp.checkout;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

final class RegisterNewAccountFragment$4 implements AdapterView.OnItemSelectedListener {
    final RegisterNewAccountFragment this$0;

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    RegisterNewAccountFragment$4(RegisterNewAccountFragment registerNewAccountFragment) {
        this.this$0 = registerNewAccountFragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        if (view != null) {
            ((TextView) view).setTextColor(Color.GRAY);
        }
        RegisterNewAccountFragment registerNewAccountFragment = this.this$0;
        // The true flag marks this as the phone-country spinner, while the country spinner's
        // listener passes false.
        RegisterNewAccountFragment.updateSelection(registerNewAccountFragment, (ArrayAdapter) registerNewAccountFragment.phoneCountrySpinner.getAdapter(), position, true);
        this.this$0.accountInfo.countryCode = new CountryCode(CountryEntries.codeOf((String) this.this$0.countryEntries.get(position)));
        // The code and label come from the same entry string as accountInfo's code, so the
        // formatter and the stored account stay on one country.
        this.this$0.phoneFormatter.setCountry(CountryEntries.codeOf((String) this.this$0.countryEntries.get(position)), CountryEntries.labelOf((String) this.this$0.countryEntries.get(position)));
        this.this$0.continueButton.setEnabled(this.this$0.formValidator.isValid(true));
    }
}
