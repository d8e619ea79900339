/*
 * Fills two spinners, one for card type and one for card expiration month. Each gets a
 * SpinnerAdapter built from a string-array resource and a separate default-text string resource,
 * with the platform's simple_spinner_dropdown_item layout for rows.
 */
package com.pelsania.speedpassplus.activities;

import android.os.Bundle;
import android.widget.Spinner;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.adapters.SpinnerAdapter;

public class DropDownActivity extends SppBaseActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drop_down);

        Spinner spinnerCardTypes = findViewById(R.id.cardTypeSpinner);
        Spinner spinnerCardExpirationMonths = findViewById(R.id.cardExpirationMonthSpinner);

        SpinnerAdapter cardtypeSpinnerAdapter = new SpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.dropdown_cardtype_values),
                getString(R.string.dropdown_cardtype_default));

        SpinnerAdapter cardExpirationMonthSpinnerAdapter = new SpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.dropdown_cardmonthexpiration_values),
                getString(R.string.dropdown_cardmonthexpiration_default));

        // The adapters are attached only after setContentView and both lookups, because
        // findViewById returns null before the layout is inflated.
        spinnerCardTypes.setAdapter(cardtypeSpinnerAdapter);
        spinnerCardExpirationMonths.setAdapter(cardExpirationMonthSpinnerAdapter);

    }
}
