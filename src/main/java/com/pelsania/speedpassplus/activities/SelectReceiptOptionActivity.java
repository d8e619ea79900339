/*
 * Offers the receipt_options string array as rows of a ChoiceListActivity. It returns the
 * zero-based index of the tapped row under RECEIPT_OPTION_KEY with RESULT_OK.
 */
package com.pelsania.speedpassplus.activities;

import android.content.Intent;

import com.pelsania.speedpassplus.R;

import java.util.Arrays;
import java.util.List;

/**
 * Choosing how the receipt of the fill-up comes (print, e-mail, none); the index of the choice goes back as
 * RECEIPT_OPTION_KEY.
 */
public class SelectReceiptOptionActivity extends ChoiceListActivity {

    public static final String RECEIPT_OPTION_KEY = "RECEIPT_OPTION_KEY";

    @Override
    protected String getScreenTitle() {
        return getString(R.string.history_receipts_title);
    }

    @Override
    protected List<String> getRows() {
        return Arrays.asList(getResources().getStringArray(R.array.receipt_options));
    }

    @Override
    protected void onRowChosen(int position) {
        Intent result = new Intent();
        result.putExtra(RECEIPT_OPTION_KEY, position);
        // The index follows the order of receipt_options, so reordering that array changes what
        // each returned value means.
        setResult(RESULT_OK, result);
    }
}
