/*
 * Shows a location-services screen whose scan button opens ScannerActivity and whose home button
 * acts as back. onCreate sets the layout and background and dismisses the shared spinner. It then
 * binds the views and applies FontUtil fonts, in that order, because applyType reads the fields
 * that initializeUI fills.
 */
package com.pelsania.speedpassplus.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.common.Spinner;

public class LocationServicesActivity extends SppBaseActivity {
    TextView tv,title;
    Button scanButton,home;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_services);
        setBackground();
        Spinner.dismissSpinner();
        initializeUI();
        applyType();
    }

    public void initializeUI(){
        tv = (TextView)findViewById(R.id.text_name);
        title = (TextView)findViewById(R.id.your_pump_number);
        home = (Button)findViewById(R.id.btn_home);
        scanButton = (Button)findViewById(R.id.scan_qr_code);
        // The ScannerActivity instance is built only to supply its class for the explicit intent.
        scanButton.setOnClickListener(view -> {
            final ScannerActivity scanner = new ScannerActivity();
            startActivity(new Intent(getApplicationContext(), scanner.getClass()));
        });
        // Runs the normal back handling instead of finishing directly.
        home.setOnClickListener(view -> {
            onBackPressed();
        });
    }

    /**
     * Starts the same launch as the scan button's listener, for callers that pass a View.
     */
    public void scanQrCodeAction(View v) {
        final ScannerActivity scanner = new ScannerActivity();
        startActivity(new Intent(getApplicationContext(), scanner.getClass()));
    }



    private void applyType() {

        tv.setTypeface(FontUtil.getTypeface(getApplicationContext(), FontUtil.FontType.CONTENT_FONT));
        title.setTypeface(FontUtil.getTypeface(getApplicationContext(), FontUtil.FontType.TITLE_FONT));
        scanButton.setTypeface(FontUtil.getTypeface(getApplicationContext(), FontUtil.FontType.BUTTON_FONT));
        home.setTypeface(FontUtil.getTypeface(getApplicationContext(), FontUtil.FontType.BUTTON_FONT));

    }
    /**
     * The action bar's up item (android.R.id.home) closes the screen; every other item goes to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
