/*
 * Lets the user make SPay the default payment method and mirrors the Google Pay screen with the
 * two flags swapped. On creation the session's SPay and Google Pay default flags and its card list
 * decide whether the "make default" action or the checked "is default" indicator is visible.
 * Tapping the action sends an update through Utilities with the flags true and false. A success
 * shows the check and closes the screen, and a failure shows an alert and leaves it open.
 */
package com.pelsania.speedpassplus.activities;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.common.Spinner;
import com.pelsania.speedpassplus.lib.common.ServiceResponse;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.utilities.DialogUtility;
import com.pelsania.speedpassplus.utilities.NetworkUtility;
import com.pelsania.speedpassplus.utilities.Utilities;

public class SwitchSPayStatusActivity extends AppCompatActivity {

    private TextView backButton;
    private TextView showMakeDefaultTv;
    /**
     * Every branch below sets this view and showMakeDefaultTv to opposite visibility.
     */
    private CheckedTextView showDefaultCheckTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_spay_status);

        initUi();
        showMakeDefaultAction();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The check shows when SPay is already default, or when Google Pay is not default and there
     * are no saved cards (a null or empty list); otherwise the action shows. Example: SPay false,
     * Google Pay true, no cards gives the action, because the second branch needs Google Pay to be
     * false.
     */
    public void showMakeDefaultAction(){
        if(TransactionSession.getSPayDefaultPaymentMethod()){
            //spay default card
            LogUtility.debug("Here1");
            showMakeDefaultTv.setVisibility(View.GONE);
            showDefaultCheckTv.setVisibility(View.VISIBLE);
        }else if(!TransactionSession.isGooglePayDefaultPaymentMethod() &&
                (TransactionSession.getPaymentCardList() == null || TransactionSession.getPaymentCardList().size() == 0)){
            //no other default and no payment cards
            LogUtility.debug("Here2");
            showMakeDefaultTv.setVisibility(View.GONE);
            showDefaultCheckTv.setVisibility(View.VISIBLE);
        }else{
            LogUtility.debug("Here3");
            showMakeDefaultTv.setVisibility(View.VISIBLE);
            showDefaultCheckTv.setVisibility(View.GONE);
        }

    }
    
    public void makeDefaultAction(View view){
        // The spinner goes up before the online check; the update is only sent when isOnline
        // returns true.
        Spinner.showSpinner(SwitchSPayStatusActivity.this);
        if(NetworkUtility.isOnline(SwitchSPayStatusActivity.this, true)){

            // The pair true, false picks SPay as the default; the null argument is passed through
            // as is.
            Utilities.updateDefaultPaymentUserSettings(this, true, false, null,  new ServiceResponse() {
                @Override
                public void onSuccess() {
                    showMakeDefaultTv.setVisibility(View.GONE);
                    showDefaultCheckTv.setVisibility(View.VISIBLE);
                    Spinner.dismissSpinner();
                    // Closes only after the service confirms, so the caller returns with the new
                    // default in place.
                    finish();
                }

                @Override
                public void onFailure(String errorMessage) {
                    Spinner.dismissSpinner();
                    // On failure the error text from the service is shown and the screen stays, so
                    // the action can be retried.
                    DialogUtility.showAlertDialog(SwitchSPayStatusActivity.this, errorMessage);
                }
            });

        }
    }


    public void goBack(View view) {
        super.onBackPressed();
    }

    /**
     * Has to run before showMakeDefaultAction, which reads the two views assigned here.
     */
    private void initUi() {

        backButton = findViewById(R.id.back_button);
        showMakeDefaultTv = findViewById(R.id.goToDefaultTv);
        showDefaultCheckTv = findViewById(R.id.setDefaultCheckTV);
        TextView pageHeaderTv = findViewById(R.id.page_header);

        pageHeaderTv.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
        backButton.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.BUTTON_FONT));
        showMakeDefaultTv.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.SUBTITLE_FONT));
        showDefaultCheckTv.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.SUBTITLE_FONT));
    }
}
