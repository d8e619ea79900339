/*
 * Greets the signed-in user by first name for about a second, then moves on to HomeActivity. A
 * background thread sleeps, and then, in a finally block so it still happens if the sleep is
 * interrupted, starts HomeActivity with NEW_TASK and CLEAR_TOP, sets both promo extras to true and
 * finishes this screen.
 */
package com.pelsania.speedpassplus.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.common.FontUtil.FontType;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;

public class WelcomeActivity extends SppBaseActivity {

    private TextView mTitle;
    private TextView mName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        setBackground();
        initialiseUI();
        applyFonts();
        Thread timer = new Thread() {
            public void run() {
                try {
                    sleep(1000);
                } catch (InterruptedException e) {
                    LogUtility.error(this.getClass().getSimpleName(), e);
                } finally {
                    Intent launchNewIntent = new Intent(WelcomeActivity.this, HomeActivity.class);
                    launchNewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    launchNewIntent.putExtra("promosExtra", true);
                    launchNewIntent.putExtra("promosScrollExtra", true);
                    startActivity(launchNewIntent);
                    finish();
                }
            }
        };
        timer.start();
    }

    private void initialiseUI() {
        mTitle = findViewById(R.id.label_title);
        mName = findViewById(R.id.label_name);
        // A null first name shows as "null!", because string concatenation renders null that way.
        mName.setText(TransactionSession.firstName + "!");
    }

    private void applyFonts() {
        mTitle.setTypeface(FontUtil.getTypeface(getApplicationContext(), FontType.TITLE_FONT));
        mName.setTypeface(FontUtil.getTypeface(getApplicationContext(), FontType.TITLE_FONT));

    }
}
