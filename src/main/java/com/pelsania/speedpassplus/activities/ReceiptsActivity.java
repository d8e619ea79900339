/*
 * Fetches the user's receipts through HistoryImplementation.getReceipts and shows them in a list
 * grouped by day, with a text that shows when the list is empty. onCreate builds the views and
 * starts loadReceipts. The success callback carries no data, so show reads the list back from
 * TransactionSession. Tapping a row stores its TransactionData in TransactionSession and opens
 * TransactionReceiptActivity with "back" set to true.
 */
package com.pelsania.speedpassplus.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.adapters.ReceiptsListAdapter;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.common.Spinner;
import com.pelsania.speedpassplus.lib.common.RequestType;
import com.pelsania.speedpassplus.lib.common.ServiceResponse;
import com.pelsania.speedpassplus.lib.history.HistoryImplementation;
import com.pelsania.speedpassplus.lib.history.TransactionData;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.utilities.DialogUtility;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * The receipts tab of the history: the user's fill-ups (getTransactionHistory), newest first under a header per
 * day; a row opens its receipt.
 */
public class ReceiptsActivity extends SppBaseActivity {

    private ListView mList;
    private TextView mEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_list);
        mList = findViewById(R.id.history_list);
        mEmpty = findViewById(R.id.history_empty);
        mEmpty.setText(R.string.history_no_receipts);
        mEmpty.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
        loadReceipts();
    }

    private void loadReceipts() {
        // A JSONException is only logged, so the request still goes out with the keys that were
        // put before it.
        JSONObject params = new JSONObject();
        try {
            params.put("sessionToken", TransactionSession.sessionToken);
            params.put("dataCenter", TransactionSession.dataCenter);
            params.put("language_locale", getString(R.string.language));
            params.put("residency", getString(R.string.residency));
        } catch (JSONException e) {
            LogUtility.error(getTag(), e);
        }
        // When this screen is embedded in a parent activity, the spinner and the alert attach to
        // the parent instead of to this screen.
        Spinner.showSpinner(getParent() != null ? getParent() : this);
        new HistoryImplementation().getReceipts(RequestType.GET_RECEIPTS, params, this, new ServiceResponse() {
            @Override
            public void onSuccess() {
                Spinner.dismissSpinner();
                show(TransactionSession.getTransactionData());
            }

            @Override
            public void onFailure(String error) {
                Spinner.dismissSpinner();
                // A failure still installs a fresh, empty adapter, so the empty-list text shows. A
                // null error skips the alert.
                show(null);
                if (error != null) {
                    DialogUtility.showAlertDialog(getParent() != null ? getParent() : ReceiptsActivity.this, error);
                }
            }
        });
    }

    /**
     * Builds a new adapter on each call, so a later call replaces the list and does not append to
     * it. A null list gives an empty adapter.
     */
    private void show(List<TransactionData> receipts) {
        ReceiptsListAdapter adapter = new ReceiptsListAdapter(this, data -> {
            TransactionSession.setSelectedTransactionData(data);
            Intent intent = new Intent(this, TransactionReceiptActivity.class);
            intent.putExtra("back", true);
            startActivity(intent);
        });
        if (receipts != null) {
            for (TransactionData receipt : receipts) {
                adapter.addItem(receipt);
                // setHeaderItem sees only the formatted date of each receipt in turn, so the day
                // groups follow the order of the receipts in the list.
                if (adapter.setHeaderItem(receipt.getFormattedDate(this))) {
                    // the row just added becomes the day's header; the receipt follows it
                    adapter.addSectionHeaderItem(receipt);
                }
            }
        }
        mList.setAdapter(adapter);
        // The empty text shows whenever the adapter holds no rows. This covers a failure, where
        // show received null.
        mEmpty.setVisibility(adapter.getCount() == 0 ? TextView.VISIBLE : TextView.GONE);
    }
}
