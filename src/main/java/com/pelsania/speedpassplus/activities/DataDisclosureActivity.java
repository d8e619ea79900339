/*
 * Gates the app behind a data-collection disclosure. The disclosure page is shown in a WebView,
 * and tapping accept stores the acknowledgement in shared preferences and moves on to
 * SplashScreen. When the acknowledgement is already stored, onCreate starts SplashScreen and calls
 * finish() straight away. The disclosure URL comes from a string resource and is loaded again on
 * every resume, and the Back key steps through the WebView's history.
 */
package com.pelsania.speedpassplus.activities;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.lib.utilities.SharedPreferenceUtil;

public class DataDisclosureActivity extends AppCompatActivity
{
    TextView disclosureText;
    Button acceptButton;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // If the user already accepted the disclosure, then go to the splash activity
        if (SharedPreferenceUtil.hasDataCollectionPreferenceBeenAcknowledged(DataDisclosureActivity.this))
        {
            startActivity(new Intent(DataDisclosureActivity.this, SplashScreen.class));
            finish();
        }

        this.setContentView(R.layout.activity_data_disclosure);

        // Repeated in onResume so the full-screen flag is applied again each time the activity
        // returns to the foreground.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

        webView = findViewById(R.id.disclosureWebView);
        disclosureText = findViewById(R.id.textViewDisclosureMessage);
        acceptButton = findViewById(R.id.buttonDisclosureAccept);

        disclosureText.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.SUBTITLE_FONT));
        disclosureText.setTextColor(getResources().getColor(R.color.black));
        disclosureText.setText(R.string.button_disclaimer);

        acceptButton.setEnabled(true);

        webView.loadUrl(getString(R.string.data_disclaimer_url));
    }

    @Override
    public void onResume()
    {
        super.onResume();

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

        webView.loadUrl(getString(R.string.data_disclaimer_url));
    }

    public void acceptButtonClick(View v)
    {
        // Saves the acceptance before leaving; setClickable(false) keeps a second tap from
        // starting SplashScreen twice.
        SharedPreferenceUtil.saveDataCollectionPreference(this, "YES");
        acceptButton.setClickable(false);

        startActivity(new Intent(DataDisclosureActivity.this, SplashScreen.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Because super is not called, Back only moves through the WebView's page history and
        // never closes this activity.
        webView.goBack();
    }

}
