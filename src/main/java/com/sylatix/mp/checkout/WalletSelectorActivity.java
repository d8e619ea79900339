/*
 * Starts either the MEX or the web checkout through CheckoutSdk and shows a progress dialog until
 * checkoutCallback answers. onCreate picks the path with MexFeatureFlags. It skips restarting MEX
 * after recreation, using the "isRecreated" flag written in onSaveInstanceState.
 * onNoWalletsAvailable and onNoWalletsInstalled fall back to the web checkout.
 */
package com.sylatix.mp.checkout;

import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.sylatix.mp.checkout.merchant.R;

/**
 * Starts a MEX checkout when MEX is enabled, otherwise a web checkout,
 * and shows a progress dialog while the checkout is started.
 */
public final class WalletSelectorActivity extends BaseActivity
{

    /**
     * True once onCreate starts MEX or setMexCheckoutInitiated(true) is called; on completion the
     * activity closes only while this is true.
     */
    private boolean mexStarted;
    private ProgressDialog progressDialog;

    /**
     * Shared by both checkout paths. Both handlers dismiss the dialog; an error always closes the
     * activity, while completion closes it only when mexStarted is set.
     */
    private CheckoutCallback checkoutCallback = new CheckoutCallback()
    {
        @Override
        public void onCheckoutComplete()
        {
            if(progressDialog != null)
            {
                progressDialog.dismiss();
            }

            if(mexStarted)
            {
                finish();
            }
        }

        @Override
        public void onCheckoutError(MasterpassError error)
        {
            if(progressDialog != null)
            {
                progressDialog.dismiss();
            }
            // The error is forwarded to the callback held by CheckoutSdk before the activity
            // closes.
            CheckoutSdk.getInstance().callback.onCheckoutError(error);
            finish();
        }
    };

    private void showProgressDialog()
    {
        // The dialog is not shown once the activity is finishing.
        if(progressDialog != null && !isFinishing())
        {
            progressDialog.show();
        }
    }

    @Override
    public void onBackPressed()
    {
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                             WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_wallet_selector);

        progressDialog = new ProgressDialog(this, R.style.ProgressDialogTheme);
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Dims whatever is behind this window to 75 percent.
        getWindow().getAttributes().dimAmount = 0.75f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        findViewById(R.id.activity_wallet_selector).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Only allow tapping outside to dismiss when orientation is not landscape.
                if(getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE)
                {
                    finish();
                }

            }
        });

        if(MexFeatureFlags.isEnabled())
        {
            // On recreation with "isRecreated" saved, onCreate returns without starting MEX a
            // second time; only the MEX path checks this flag.
            if(savedInstanceState != null && savedInstanceState.getBoolean("isRecreated", false))
            {
                return;
            }
            mexStarted = true;

            Bundle bundle = new Bundle();
            // Copies the "paymentMethod" extra, defaulting to false, into the bundle that
            // startMexCheckout reads.
            bundle.putBoolean("paymentMethod", getIntent().getBooleanExtra("paymentMethod", false));
            startMexCheckout(bundle);
        }
        else
        {
            startWebCheckout();
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isRecreated", true);
    }

    public void startMexCheckout(@NonNull Bundle bundle)
    {
        showProgressDialog();
        final boolean paymentMethod = bundle.getBoolean("paymentMethod", false);
        String mexCheckoutType;
        // The checkout is recognized only when the SDK reports MEX available and paymentMethod is
        // false. Example: MEX is available but paymentMethod is true, so the type is
        // "MEX_UNRECOGNIZED_CHECKOUT".
        if(CheckoutSdk.getInstance().isMexAvailable() && !paymentMethod)
        {
            mexCheckoutType = "MEX_RECOGNIZED_CHECKOUT";
        }
        else
        {
            mexCheckoutType = "MEX_UNRECOGNIZED_CHECKOUT";
        }
        CheckoutSdk.getInstance().startCheckout(mexCheckoutType, checkoutCallback, bundle);
    }

    public void startWebCheckout()
    {
        showProgressDialog();
        Bundle bundle = new Bundle();
        // The web checkout always gets this fixed wallet name and the programmatic flag.
        bundle.putString("walletName", "masterpass");
        bundle.putBoolean("isProgrammaticWebCheckout", true);
        CheckoutSdk.getInstance().startCheckout("WEB_CHECKOUT", checkoutCallback, bundle);
    }

    /**
     * Lets other code mark MEX as started, so that onCheckoutComplete closes the activity.
     */
    public void setMexCheckoutInitiated(boolean mexCheckoutInitiated)
    {
        mexStarted = mexCheckoutInitiated;
    }

    public void onNoWalletsAvailable()
    {
        startWebCheckout();
    }

    public void onNoWalletsInstalled()
    {
        startWebCheckout();
    }

}
