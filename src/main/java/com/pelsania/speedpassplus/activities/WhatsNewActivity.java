/*
 * Shows a list of new features for the app version and routes the user onward from one button.
 * onCreate reads a registration flag and a JSON array of styled strings from the launching Intent
 * and decodes the array with Gson. initView then binds the strings to a ListView through
 * FeatureAdapter. The button starts the InAuth and loyalty setup for registered users and opens
 * registration for everyone else. Back returns to SplashScreen with an exit flag.
 */
package com.pelsania.speedpassplus.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.business.LoyaltyProgram;
import com.pelsania.speedpassplus.common.ILoyaltyProgram;
import com.pelsania.speedpassplus.common.Spinner;
import com.pelsania.speedpassplus.lib.common.ServiceResponse;
import com.pelsania.speedpassplus.lib.inAuth.InAuthImplementation;
import com.pelsania.speedpassplus.lib.utilities.InAuthUtils;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.lib.utilities.Utilities;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class WhatsNewActivity extends SppBaseActivity {
	private Button getStarted;
	private ListView whatsnew_list;
	private TextView whatsnew_header;
	private ArrayList<SpannableString> new_features;
	/**
	 * Defaults to false, so a launch without the "isRegistered" extra is treated as unregistered
	 * and goes to registration.
	 */
	private Boolean isRegistered = false;
	private ILoyaltyProgram loyaltyProgram;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
		
        super.onCreate(savedInstanceState);
        // Any failure in layout, JSON decoding or initView, such as a version name without a dot,
        // is logged here and leaves the screen partly set up.
        try {
        	setContentView(R.layout.activity_whats_new);
    	    setBackground();
    	    
    	    Intent intent = getIntent();
    	    isRegistered = intent.getBooleanExtra("isRegistered", false);
    	    String json = intent.getStringExtra("new_features");
    	    Gson gson = new Gson();
    	    // The TypeToken keeps the generic element type, so Gson builds an ArrayList of
    	    // SpannableString rather than of raw maps.
    	    new_features = gson.fromJson(json, new TypeToken<ArrayList<SpannableString>>(){}.getType());
    	    
    	    initView();        	
		} 
        catch (Exception e) 
		{
        	LogUtility.error("WhatsNewActivity error", e);
		}		
    }
	
	@Override
	public void onBackPressed() 
	{

		Intent backgroundIntent = new Intent(this, SplashScreen.class);
		// CLEAR_TOP brings back an existing SplashScreen and removes the activities above it, and
		// finish() ends this one as well.
		backgroundIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		backgroundIntent.putExtra("exit", true);
		startActivity(backgroundIntent);
		finish();		
	}

	@Override
	protected void onResume() {

		super.onResume();
		onRestart();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
    protected void onDestroy() {
    	super.onDestroy();
    }
	
	private void initView(){

		whatsnew_list = findViewById(R.id.whats_new_list);
		whatsnew_header = findViewById(R.id.whats_new_head_text);
		String versionName = Utilities.getVersionNameAndCode(this);
		// Cuts the version name at its last dot, so "5.2.1" gives a header ending in "5.2?". A
		// name with no dot makes substring throw, and onCreate catches it.
		whatsnew_header.setText(this.getResources().getString(R.string.whats_new_header) + " " + versionName.substring(0, versionName.lastIndexOf('.')) + "?");
		FeatureAdapter featureAdapter = new FeatureAdapter(getApplicationContext(), new_features);
		whatsnew_list.setAdapter(featureAdapter);
		// Hides any spinner still showing from the screen that launched this one.
		Spinner.dismissSpinner();

		getStarted = findViewById(R.id.btn_whats_new_get_started);
		final Activity activity = WhatsNewActivity.this;
		getStarted.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				if(isRegistered)
				{
					Spinner.showSpinner(WhatsNewActivity.this);
					// The loyalty setup runs straight away only when InAuth is already registered.
					// Otherwise registration or a signature file update is attempted first.
					if (InAuthUtils.isInAuthRegistered())
					{
						WhatsNewActivity.this.loyaltyProgram = new LoyaltyProgram(activity);
						com.pelsania.speedpassplus.utilities.Utilities.checkPromotionsAndSPayStatus(activity, null);
					} else
					{
						new InAuthImplementation().inAuthRegisterOrUpdateSignatureFiles(WhatsNewActivity.this, new ServiceResponse() {
							@Override
							public void onSuccess()
							{
								WhatsNewActivity.this.loyaltyProgram = new LoyaltyProgram(activity);
								com.pelsania.speedpassplus.utilities.Utilities.checkPromotionsAndSPayStatus(activity, null);
							}

							// Failure takes the same path as success, so the loyalty setup still
							// runs when the InAuth call fails.
							@Override
							public void onFailure(String errorCode)
							{
								WhatsNewActivity.this.loyaltyProgram = new LoyaltyProgram(activity);
								com.pelsania.speedpassplus.utilities.Utilities.checkPromotionsAndSPayStatus(activity, null);
							}
						});
					}
				}
				else
				{
					final Intent intent=new Intent(WhatsNewActivity.this,RegistrationActivity.class);
					Bundle extras=new Bundle();
					extras.putBoolean("fbLogout", true);
					intent.putExtras(extras);
					WhatsNewActivity.this.startActivity(intent);
				}
			}
		});
	}

	private class FeatureAdapter extends ArrayAdapter<SpannableString> {
		public FeatureAdapter(Context context, ArrayList<SpannableString> users) {
			// Resource id 0 is accepted because getView inflates its own row layout instead of
			// using the default one.
			super(context, 0, users);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			SpannableString user = getItem(position);

			if (convertView == null) {
				convertView = LayoutInflater.from(getContext()).inflate(
						R.layout.whats_new_list_item, parent, false);
			}

			TextView whatsNewListItem = convertView.findViewById(R.id.whats_new_list_item_text);
			// BufferType.SPANNABLE keeps the spans, so the styling of each feature string shows.
			whatsNewListItem.setText(user, TextView.BufferType.SPANNABLE);

			return convertView;
		}
	}

}
