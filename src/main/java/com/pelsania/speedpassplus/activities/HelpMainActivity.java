/*
 * Shows the main help screen and sends the user to the FAQ types, email, phone call, introduction
 * or home screen. onCreate sets the layout and background and records a "Help" analytics event. It
 * then binds views, fonts and the FAQ click listener, but only while the session has not expired.
 * The other actions are public methods taking a View, in the shape of click handlers, and each
 * starts an activity or hands off to Utilities. onRequestPermissionsResult finishes the phone-call
 * path: once the permission is granted, it shows a confirmation dialog that places the call.
 */
package com.pelsania.speedpassplus.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.common.FontUtil.FontType;
import com.pelsania.speedpassplus.lib.common.Constants;
import com.pelsania.speedpassplus.lib.common.MixPanelAnalytics;
import com.pelsania.speedpassplus.lib.help.HelpDetails;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.lib.utilities.SharedPreferenceUtil;
import com.pelsania.speedpassplus.utilities.DialogUtility;
import com.pelsania.speedpassplus.utilities.Utilities;
import com.pelsania.speedpassplus.widgets.MenuDialog;

import java.util.ArrayList;

//***********************************************************************************
// HelpMainActivity represents the main help page. It includes links to show the
// FAQs, to email Speedpass, to call Speedpass directly, or to open the introduction.
//***********************************************************************************
public class HelpMainActivity extends SppBaseActivity
{
	TextView title, faq_menu, email_menu, call_menu, open_intro, help_faq_title;

	ArrayList<HelpDetails> faqobjects;

	private Button home;

	// *******************************************************************************
	// On creating this activitity, show the form and apply the proper fonts, and link
	// the FAQ item programatically to its expected action.
	// *******************************************************************************
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help_main);

		setBackground();

		MixPanelAnalytics.track(this, "Help", null);

		// With an expired session no views are bound and no listener is set, so the view fields
		// stay null.
		if (!Utilities.isSessionExpired(this))
		{
			title = (TextView) findViewById(R.id.help_title);
			// to apply font to home button
			home = (Button) findViewById(R.id.label_home);
			// to apply font to home text view
			help_faq_title = (TextView) findViewById(R.id.label_home);
			faq_menu = (TextView) findViewById(R.id.faq_menu);
			email_menu = (TextView) findViewById(R.id.email_menu);
			call_menu = (TextView) findViewById(R.id.call_menu);
			open_intro = (TextView) findViewById(R.id.open_intro);

			applyFonts(home, FontType.TITLE_FONT);
			applyFonts(title, FontType.CONTENT_FONT);
			applyFonts(help_faq_title, FontType.CONTENT_FONT);
			applyFonts(faq_menu, FontType.CONTENT_FONT);
			applyFonts(email_menu, FontType.CONTENT_FONT);
			applyFonts(call_menu, FontType.CONTENT_FONT);
			applyFonts(open_intro, FontType.CONTENT_FONT);

			// A tap first records an "FAQs" analytics event, then opens the FAQ type list.
			faq_menu.setOnClickListener(v ->
			{
				MixPanelAnalytics.track(HelpMainActivity.this, "FAQs", null);
				launchTYpesActivity();
			});

			// Remove menu Dialog if its active
			MenuDialog.dismissMenuDialog();
		}
	}

	// *******************************************************************************
	// Destroy the activity to clean up
	// *******************************************************************************
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		LogUtility.debug("Activity Destroyed - Help");
	}

	// *******************************************************************************
	// A method to return back to the home activity if the home button is pressed
	// *******************************************************************************
	public void btn_home(View v)
	{
		Intent mainActivity = new Intent(this, HomeActivity.class);
		// With CLEAR_TOP, if HomeActivity is already in the task, the activities above it are
		// removed and it comes to the front instead of being stacked again. finish() also removes
		// this screen.
		mainActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(mainActivity);
		finish();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putParcelableArrayList("key", faqobjects);
		super.onSaveInstanceState(outState);
	}

	/**
	 * Starts HelpTypeActivity with no extras. That screen then shows every FAQ type, not just the
	 * loyalty subset.
	 */
	public void launchTYpesActivity()
	{
		Intent helpType = new Intent(this, HelpTypeActivity.class);
		startActivity(helpType);
	}

	private void applyFonts(TextView textView, FontType type)
	{
		// findViewById returns null for an id missing from the layout, so the guard skips those
		// views instead of throwing.
		if (textView != null)
			textView.setTypeface(FontUtil.getTypeface(this, type));
	}

	// *******************************************************************************
	// Send/call Speedpass actions
	// *******************************************************************************
	public void sendEmail(View vi)
	{
		final String emailTo = getResources().getString(R.string.Email);
		final String emailSubject = getResources().getString(R.string.Email_Subject);

		Utilities.sendEmail(this, emailTo, emailSubject, null, null);
	}

	public void makeCall(View v)
	{
		String phoneNumber = getResources().getString(R.string.Call);
		String messageText = getResources().getString(R.string.call_text);

		Utilities.makeCall(this, phoneNumber, true, messageText);
	}

	public void openIntro(View view) {
		Intent openHelpIntro = new Intent(this, IntroductionActivity.class);
		// Tells IntroductionActivity, through the IS_FROM_HELP extra, that it was opened from
		// help.
		openHelpIntro.putExtra(IntroductionActivity.IS_FROM_HELP, true);
		startActivity(openHelpIntro);

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		// Phone call permission request
		if (requestCode == 1002)
		{
			// This flag is saved before the result is checked, so it is recorded whether the user
			// grants or denies the permission. Only request code 1002 reaches this point; other
			// codes are ignored.
			SharedPreferenceUtil.save(getApplicationContext(), "spPermissionStatus", Constants.phonePermission, true);
            // If request is cancelled, the result arrays are empty.
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED))
            {
                // The Cancel label is wrapped in bold tags, which the dialog is given as its
                // button text.
                final String messageBtn = "<b>" + getString(R.string.btnCancel) + "</b>";
                // The confirm action calls makeCall with only the phone number. makeCall(View)
                // instead passes a flag and the call text as well.
                final DialogInterface.OnClickListener clickListener = (dialog, which) -> Utilities.makeCall(HelpMainActivity.this, getResources().getString(R.string.Call));

                final String callText = getResources().getString(R.string.call_text);
                final String title =  getResources().getString(R.string.call_us);
                // Reuses the call text as the dialog message, so the user confirms once more
                // before the call is placed.
                DialogUtility.createConfirmationDialog(this, title, clickListener, messageBtn, null,  callText);
            }
		}
	}
}
