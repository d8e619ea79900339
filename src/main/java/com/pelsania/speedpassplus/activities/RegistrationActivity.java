/*
 * Shows the signed-out landing screen, whose two buttons open CreateAccountActivity and
 * LoginActivity. When started with EXTRA_FB_LOGOUT true, it first clears the stored FB user flag
 * through SharedPreferenceUtil. SplashScreen.goOn sets that extra whenever no session is stored.
 * Back sends the whole task to the background and does not finish this screen.
 */
package com.pelsania.speedpassplus.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.common.FontUtil.FontType;
import com.pelsania.speedpassplus.lib.utilities.SharedPreferenceUtil;

/**
 * The landing page for users who are not signed in: create an account or sign in. Arriving with "fbLogout" set
 * (after the intro, a password reset or leaving sign-in) ends any Facebook login the device remembered, so the next
 * sign-in starts clean.
 */
public class RegistrationActivity extends SppBaseActivity {

    /**
     * Read as a boolean extra that defaults to false, so a caller that leaves it out leaves the
     * stored flag untouched.
     */
    public static final String EXTRA_FB_LOGOUT = "fbLogout";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        if (getIntent().getBooleanExtra(EXTRA_FB_LOGOUT, false)) {
            // The flag is cleared in onCreate, before either button can start a sign-in, so the
            // next flow reads it as false.
            SharedPreferenceUtil.saveFBUserFlag(this, false);
        }
        Button createAccount = findViewById(R.id.registration_create_account);
        Button signIn = findViewById(R.id.registration_sign_in);
        TextView title = findViewById(R.id.registration_title);
        createAccount.setTypeface(FontUtil.getTypeface(this, FontType.BUTTON_FONT));
        signIn.setTypeface(FontUtil.getTypeface(this, FontType.BUTTON_FONT));
        title.setTypeface(FontUtil.getTypeface(this, FontType.TITLE_FONT));
        createAccount.setOnClickListener(v -> startActivity(new Intent(this, CreateAccountActivity.class)));
        signIn.setOnClickListener(v -> startActivity(new Intent(this, LoginActivity.class)));
    }

    @Override
    public void onBackPressed() {
        // the landing page is the root of the signed-out flow: back leaves the app
        moveTaskToBack(true);
    }
}
