/*
 * Builds, in code, a title above a barcode view that takes the rest of the height. It reads one QR
 * code and checks in with the code's text through PumpTransactionImplementation.siteCheckIn. The
 * camera runs only between onResume and onPause, and only while the CAMERA permission is granted;
 * onResume asks for it when it is missing. A successful check-in opens AuthorizePumpActivity and
 * finishes this screen. A blank code or any failed check-in shows an error dialog whose button
 * sets the scanner to read one more code.
 */
package com.pelsania.speedpassplus.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.common.Spinner;
import com.pelsania.speedpassplus.lib.common.Constants;
import com.pelsania.speedpassplus.lib.common.QRScanResult;
import com.pelsania.speedpassplus.lib.common.RequestType;
import com.pelsania.speedpassplus.lib.models.StationInfo;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.lib.pumpTransaction.SiteCheckInResponse;
import com.pelsania.speedpassplus.lib.pumpTransaction.PumpTransactionImplementation;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.utilities.DialogUtility;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checking in by the QR code on the pump, when the location is not good enough: the camera reads the code, whose
 * content names the station; the check-in then goes on to the pump authorisation. A code that names no station is
 * refused with the invalid-code message.
 */
public class ScannerActivity extends SppBaseActivity {

    /**
     * Assigned in onCreate, before onResume, onPause and the permission result use it.
     */
    private DecoratedBarcodeView mBarcodeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(R.string.scan_to_earn_and_use_your_points);
        title.setTextSize(20);
        title.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.TITLE_FONT));
        // Converts 16 dp to pixels; at a density of 3 this is 48 px on every side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        title.setPadding(padding, padding, padding, padding);
        root.addView(title);
        mBarcodeView = new DecoratedBarcodeView(this);
        // A height of 0 with weight 1 lets the barcode view fill all the height left below the
        // title.
        root.addView(mBarcodeView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        // decodeSingle delivers one result and then stops decoding. Every further read must be
        // started again, as showInvalidCode does.
        mBarcodeView.decodeSingle(this::onScanned);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            mBarcodeView.resume();
        } else {
            // The answer comes back in onRequestPermissionsResult under the same request code.
            // Until the permission is granted, the camera is not started.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, Constants.cameraPermissionID);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant for this request code starts the camera. An empty grantResults, as when the
        // request is cancelled, is ignored.
        if (requestCode == Constants.cameraPermissionID && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mBarcodeView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBarcodeView.pause();
    }

    private void onScanned(BarcodeResult result) {
        QRScanResult scan = new QRScanResult();
        scan.setContent(result.getText());
        scan.setQrBmp(result.getBitmap());
        checkIn(scan.getContent());
    }

    /** Checks in at the station the code names. */
    void checkIn(String code) {
        // Null or blank text, such as a code of only spaces, is refused before any request is
        // made.
        if (code == null || code.trim().isEmpty()) {
            showInvalidCode();
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("sessionToken", TransactionSession.sessionToken);
            params.put("dataCenter", TransactionSession.dataCenter);
            params.put("language_locale", getString(R.string.language));
            params.put("residency", getString(R.string.residency));
            // The same trimmed code goes out as both locationId and POSCode.
            params.put("locationId", code.trim());
            params.put("POSCode", code.trim());
        } catch (JSONException e) {
            LogUtility.error(getTag(), e);
        }
        Spinner.showSpinner(this);
        new PumpTransactionImplementation().siteCheckIn(RequestType.SITE_CHECKIN, params, this, new SiteCheckInResponse() {
            @Override
            public void onSuccess(StationInfo stationInfo) {
                Spinner.dismissSpinner();
                startActivity(new Intent(ScannerActivity.this, AuthorizePumpActivity.class));
                // Finishing removes the scanner from the back stack, so back from the
                // authorisation screen does not reopen the camera.
                finish();
            }

            @Override
            public void onFailure(String error) {
                Spinner.dismissSpinner();
                // Every failure gets the same invalid-code dialog; the error text from the service
                // is not shown.
                showInvalidCode();
            }
        });
    }

    private void showInvalidCode() {
        // The dialog's button starts decodeSingle again, because the earlier single read has
        // already ended.
        DialogUtility.createAlertDialog(this, (dialog, which) -> {
            dialog.dismiss();
            mBarcodeView.decodeSingle(this::onScanned);
        }, getString(R.string.qr_code_error_title), getString(R.string.qr_code_error_description));
    }
}
