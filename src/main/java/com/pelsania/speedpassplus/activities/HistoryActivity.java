package com.pelsania.speedpassplus.activities;

import android.app.ActivityGroup;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.common.FontUtil.FontType;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.utilities.Utilities;
import com.pelsania.speedpassplus.widgets.MenuDialog;

//***********************************************************************************
// HistoryActivity shows the user's receipts and car wash history in separate tabs
//***********************************************************************************
public class HistoryActivity extends ActivityGroup
{
		// Defines TabHost holding the history tabs
		private TabHost mTabHost;

		// Defines the different tab items in the TabHost object
		private TabHost.TabSpec mTabCarWash, mTabReceipts;

		private TextView mTitle;
		private Button mHome;
		private RelativeLayout mBackgroundLayout;

		// *******************************************************************************
		// On creating this activity, use a background image
		// *******************************************************************************
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_history);

			// Create background image for entire page
			mBackgroundLayout = (RelativeLayout)(findViewById(R.id.background_layout));
			// The background is built from a bitmap in code rather than set in the layout; the
			// reference is cleared in onDestroy.
			Bitmap myBackgroundImage = Utilities.getBackgroundBitmapImage(this, R.drawable.background);
			BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), myBackgroundImage);
			mBackgroundLayout.setBackground(bitmapDrawable);

			mTabHost = findViewById(R.id.tabAccount);

			// An ActivityGroup TabHost must be set up with the local activity manager before the
			// intent-based tabs are added, or adding them fails.
			mTabHost.setup(getLocalActivityManager());

			mTitle = findViewById(R.id.label_history_header);
			mHome = findViewById(R.id.label_home);

			createTabs();
			applyFonts();

			MenuDialog.dismissMenuDialog();
		}

		// *******************************************************************************
		// Creates the title for each history tab and then assigns the appropriate page
		// that will load for each tab.
		// *******************************************************************************
		void createTabs() {
			// Create the tabs for receipts and car wash history
		mTabReceipts = mTabHost.newTabSpec(this.getResources().getString(R.string.history_receipts_title));
		mTabCarWash = mTabHost.newTabSpec(this.getResources().getString(R.string.history_carwash_title));

		mTabReceipts.setIndicator(getTabIndicator(R.string.history_receipts_title));
		mTabReceipts.setContent(new Intent(this, ReceiptsActivity.class));

		mTabCarWash.setIndicator(getTabIndicator(R.string.history_carwash_title));
		mTabCarWash.setContent(new Intent(this, CarWashHistoryActivity.class));

		mTabHost.addTab(mTabReceipts);
		mTabHost.addTab(mTabCarWash);
	}

	// *******************************************************************************
	// Apply the fonts/typefaces to the History label and Home button
	// *******************************************************************************
	void applyFonts()
	{
		// These views are used directly with no null check, so the layout must contain both ids.
		mTitle.setTypeface(FontUtil.getTypeface(this, FontType.TITLE_FONT));
        mHome.setTypeface(FontUtil.getTypeface(this, FontType.CONTENT_FONT));
	}

	// *******************************************************************************
	// Build the indicator view for a tab in the TabHost, using the desired label
	// *******************************************************************************
	private View getTabIndicator(int mLabel) {
		// Inflating with a null parent means layout params from tab_layout's root are not applied;
		// the tab host sizes the view.
		View mTabView = LayoutInflater.from(this).inflate(R.layout.tab_layout, null);
		TextView mTitle = mTabView.findViewById(R.id.textView);
		mTitle.setText(mLabel);
		// The size is in sp units, so 18 follows the user's font scale.
		mTitle.setTextSize(18);
		mTitle.setTextColor(Color.WHITE);
		mTitle.setTypeface(FontUtil.getTypeface(this, FontType.SUBTITLE_FONT));

		return mTabView;
	}

	// *******************************************************************************
	// Pressing the Home button will always take the user to the home page.
	// *******************************************************************************
	public void btn_home (View v) {
		Intent mainActivity;
		mainActivity= new Intent(this, HomeActivity.class);
		// Clear the activities above the home page
		mainActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(mainActivity);
		finish();
	}

	// *******************************************************************************
	// Back press keeps the default behaviour
	// *******************************************************************************
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	// *******************************************************************************
	// Methods which allow the menu options to be active on clicking on Overflow
	// *******************************************************************************
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_login, menu);
		return true;
	}

	// *******************************************************************************
	// Actions for menu item selections
	// *******************************************************************************
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();
		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			// The settings item is consumed but does nothing.
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	// *******************************************************************************
	// Destroy the HistoryActivity
	// *******************************************************************************
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The field is cleared after super.onDestroy so the activity no longer holds the layout or
		// its bitmap background.
		mBackgroundLayout = null;
		LogUtility.debug("Activity Destroyed - History");
	}
}
