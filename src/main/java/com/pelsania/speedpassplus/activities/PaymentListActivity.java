/*
 * Lets the user pick a payment method from the session's card list, sorted by
 * Utilities.sortPaymentList, with Google Pay and Samsung Pay rows added as list headers when
 * available. The spinner shown in onCreate stays up through the Google Pay readiness check and
 * then the Samsung Pay status check, since the second starts only from the first one's callback.
 * It is dismissed when the Samsung Pay check ends. Choosing a wallet row returns RESULT_OK with
 * the matching boolean extra and clears TransactionSession.selectedPaymentCard, while card choices
 * arrive through setValue. On resume the screen may redirect to HomeActivity based on when it was
 * built.
 */
package com.pelsania.speedpassplus.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.adapters.NameValueCallback;
import com.pelsania.speedpassplus.adapters.NameValueListAdapter;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.common.Spinner;
import com.pelsania.speedpassplus.lib.common.MixPanelAnalytics;
import com.pelsania.speedpassplus.lib.models.PaymentCard;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.lib.samsungpay.SamsungPayImplementation;
import com.pelsania.speedpassplus.lib.samsungpay.SamsungPayStatus;
import com.pelsania.speedpassplus.lib.samsungpay.SamsungPayStatusResponse;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.utilities.Utilities;

import com.aldedex.speedpassplus.payment_config.googlepay.GooglePayClient;

import java.util.Date;
import java.util.List;

public class PaymentListActivity extends SppBaseActivity implements NameValueCallback {

    private NameValueListAdapter mNameValueListAdapter;
    private List<PaymentCard> mPaymentCardList;
    private List<PaymentCard> mSortedPaymentList;
    private Button mBackButton;
    private ListView mPaymentList;
    private TextView mTitle;
    /**
     * Set once when the UI is built, and read by the home-redirect check in onResume.
     */
    private Date mLastAccess;
    /**
     * Result extra set to true when the Samsung Pay row is chosen, and to false from setValue.
     */
    public final static String IS_SAMSUNG_PAY_SELECTED_KEY = "IS_SAMSUNG_PAY_SELECTED_KEY";
    private SamsungPayImplementation mSamsungPayImplementation;
    /**
     * Result extra set to true when the Google Pay row is chosen; card selection never sets it.
     */
    public final static String IS_GOOGLE_PAY_SELECTED_KEY = "IS_GOOGLE_PAY_SELECTED_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MixPanelAnalytics.track(this, "Payment Method Selection Screen");

        setContentView(R.layout.activity_paymentlist);
        Spinner.showSpinner(this);
        // Created before initialiseUI because the Samsung Pay check started from there uses it.
        this.mSamsungPayImplementation = new SamsungPayImplementation();
        initialiseUI();
        applyFonts();
    }

    void initialiseUI() {
        setBackground();
        this.mLastAccess = new Date();
        this.mTitle = findViewById(R.id.help_title);
        this.mPaymentList = findViewById(R.id.paymentcardlist);
        this.mBackButton = findViewById(R.id.back_button);
        this.mPaymentList.setOnItemClickListener(((parent, view, position, id) -> {

        }));
        this.mPaymentCardList = TransactionSession.getPaymentCardList();
        this.mSortedPaymentList = Utilities.sortPaymentList(this.mPaymentCardList);
        // The adapter receives this activity, which implements NameValueCallback, and is fed the
        // sorted list rather than the session list as stored.
        this.mNameValueListAdapter = new NameValueListAdapter(this);
        this.mNameValueListAdapter.setDataList(this.mSortedPaymentList);
        mPaymentList.setAdapter(this.mNameValueListAdapter);

        GooglePayClient googlePayClient = new GooglePayClient();
        // The Google Pay header is added before the Samsung Pay check starts, so when both are
        // available Google Pay sits above Samsung Pay. The Samsung Pay check runs whether or not
        // Google Pay is ready.
        googlePayClient.isGooglePayReadyToPayWith(this, isReady -> {
            if (isReady) {
                addGooglePayOption();
            }
            checkThenAddSamsungPayView();
        });
    }

    private void checkThenAddSamsungPayView() {
        // Only onSuccess adds the Samsung Pay row; on any failure status the list keeps just the
        // cards and any Google Pay row.
        mSamsungPayImplementation.getSamsungPayStatus(this, new SamsungPayStatusResponse() {
            @Override
            public void onSuccess() {
                addSamsungPayOption();
                Spinner.dismissSpinner();
            }

            @Override
            public void onFailure(SamsungPayStatus samsungPayStatus) {
                Spinner.dismissSpinner();
            }
        });
    }

    private void addSamsungPayOption() {
        View header = getLayoutInflater().inflate(R.layout.samsung_pay_list_item, null);
        // Clearing selectedPaymentCard leaves the session with no card once Samsung Pay is chosen,
        // and the true extra signals the wallet choice to the caller.
        header.setOnClickListener(view -> {
            Intent backIntent = new Intent();
            backIntent.putExtra(IS_SAMSUNG_PAY_SELECTED_KEY, true);
            setResult(Activity.RESULT_OK, backIntent);
            TransactionSession.selectedPaymentCard = null;
            finish();
        });
        TextView payment_icon_text = header.findViewById(R.id.label_name);
        payment_icon_text.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.SEMI_BOLD), Typeface.BOLD);
        payment_icon_text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        this.mPaymentList.addHeaderView(header);
    }

    private void addGooglePayOption() {
        // Reuses the Samsung Pay row layout and replaces its label with the Google Pay name.
        View header = getLayoutInflater().inflate(R.layout.samsung_pay_list_item, null);
        ((TextView) header.findViewById(R.id.label_name)).setText(getString(R.string.google_pay_pre_payment_method_name));
        header.setOnClickListener(view -> {
            Intent backIntent = new Intent();
            backIntent.putExtra(IS_GOOGLE_PAY_SELECTED_KEY, true);
            setResult(Activity.RESULT_OK, backIntent);
            TransactionSession.selectedPaymentCard = null;
            finish();
        });
        TextView payment_icon_text = header.findViewById(R.id.label_name);
        payment_icon_text.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.SEMI_BOLD), Typeface.BOLD);
        payment_icon_text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        this.mPaymentList.addHeaderView(header);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Utilities.goToHome decides from mLastAccess whether to redirect. Since mLastAccess is
        // not refreshed on resume, the check is measured from when this screen was built.
        if (Utilities.goToHome(this.mLastAccess)) {
            goToHome();
        }
    }

    private void goToHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        // CLEAR_TOP removes activities above an existing HomeActivity in the task, and finish then
        // closes this screen as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtility.debug("Activity Destroyed - Discount Card List");
    }

    void applyFonts() {
        this.mTitle.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.TITLE_FONT));
        this.mBackButton.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.BUTTON_FONT));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_login, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The settings item is consumed without any action, and other items go to the base class.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void goBack(View v) {
        finish();
    }

    /**
     * Reached as the NameValueCallback for a card row, and name and value are not read here. It
     * returns RESULT_OK with the Samsung Pay extra set to false and no Google Pay extra.
     */
    @Override
    public void setValue(String name, String value) {
        Intent backIntent = new Intent();
        backIntent.putExtra(IS_SAMSUNG_PAY_SELECTED_KEY, false);
        setResult(Activity.RESULT_OK, backIntent);
        finish();
    }
}
