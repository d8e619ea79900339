/*
 * Picks the first screen of a launch from stored preferences. With no stored last-updated version,
 * it opens IntroductionActivity. With a stored version that differs from the current one, it asks
 * the backend for release notes, records the current version, and then either opens
 * WhatsNewActivity or falls through to goOn. Otherwise goOn runs at once: it opens LoginActivity
 * when a session token and a data center are both stored, and RegistrationActivity with
 * EXTRA_FB_LOGOUT otherwise. An intent carrying EXTRA_EXIT finishes the screen, whether it arrives
 * at creation or later.
 */
package com.pelsania.speedpassplus.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;

import com.google.gson.Gson;
import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.lib.common.RequestType;
import com.pelsania.speedpassplus.lib.help.HelpImplementation;
import com.pelsania.speedpassplus.lib.help.ReleaseNotesResponse;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.lib.utilities.SharedPreferenceUtil;
import com.pelsania.speedpassplus.lib.utilities.Utilities;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The start of every launch after the data-collection consent. A first run shows the introduction; the first run
 * of a new version shows what is new (the release notes of the backend); otherwise a user with a stored session
 * goes to sign-in, which signs in again on its own, and anyone else to the landing page. Started with "exit" (back
 * from what's new), it closes.
 */
public class SplashScreen extends SppBaseActivity {

    public static final String EXTRA_EXIT = "exit";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the exit extra set, the screen finishes before a layout is set or any route is
        // taken.
        if (getIntent().getBooleanExtra(EXTRA_EXIT, false)) {
            finish();
            return;
        }
        setContentView(R.layout.activity_splash);
        route();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getBooleanExtra(EXTRA_EXIT, false)) {
            finish();
        }
    }

    private void route() {
        String lastUpdated = SharedPreferenceUtil.getLastUpdatedVersion(this, SharedPreferenceUtil.lastUpdatedVersion);
        String current = Utilities.getVersionName(this);
        // A missing or empty stored version counts as a first run. For example, a stored "" opens
        // the introduction even when a session is stored.
        if (lastUpdated == null || lastUpdated.isEmpty()) {
            open(new Intent(this, IntroductionActivity.class));
        } else if (!lastUpdated.equals(current)) {
            showWhatsNew(current);
        } else {
            goOn();
        }
    }

    private boolean hasStoredSession() {
        String token = SharedPreferenceUtil.getSessionToken(this);
        String dataCenter = SharedPreferenceUtil.getDataCenter(this);
        // The token and the data center must both be non-empty. Either one alone sends the user to
        // the landing page.
        return token != null && !token.isEmpty() && dataCenter != null && !dataCenter.isEmpty();
    }

    private void goOn() {
        if (hasStoredSession()) {
            open(new Intent(this, LoginActivity.class));
        } else {
            Intent intent = new Intent(this, RegistrationActivity.class);
            intent.putExtra(RegistrationActivity.EXTRA_FB_LOGOUT, true);
            open(intent);
        }
    }

    private void showWhatsNew(final String current) {
        JSONObject params = new JSONObject();
        try {
            params.put("language_locale", getString(R.string.language));
            params.put("residency", getString(R.string.residency));
            params.put("app_version", current);
        } catch (JSONException e) {
            LogUtility.error(getTag(), e);
        }
        new HelpImplementation(RequestType.GET_RELEASE_NOTES, params, this, new ReleaseNotesResponse() {
            @Override
            public void onSuccess(String responseMessage, boolean successflag, String responseId,
                                  ArrayList<SpannableString> listOfFeatures) {
                // The version is recorded before anything is shown, on success and on failure
                // alike, so a later launch of the same version goes straight to goOn.
                SharedPreferenceUtil.saveLastUpdatedVersion(getApplicationContext(),
                        SharedPreferenceUtil.lastUpdatedVersion, current);
                if (listOfFeatures == null || listOfFeatures.isEmpty()) {
                    goOn();
                    return;
                }
                Intent intent = new Intent(SplashScreen.this, WhatsNewActivity.class);
                // isRegistered is the same stored-session test that goOn uses.
                intent.putExtra("isRegistered", hasStoredSession());
                intent.putExtra("new_features", new Gson().toJson(listOfFeatures));
                // Unlike open, this path does not finish the splash. It stays under the what's-new
                // screen until an EXTRA_EXIT intent closes it.
                startActivity(intent);
            }

            @Override
            public void onFailure(String responseCode) {
                SharedPreferenceUtil.saveLastUpdatedVersion(getApplicationContext(),
                        SharedPreferenceUtil.lastUpdatedVersion, current);
                goOn();
            }
        });
    }

    /**
     * Every route except what's new ends the splash, so back from the next screen does not return
     * here.
     */
    private void open(Intent intent) {
        startActivity(intent);
        finish();
    }
}
