package com.pelsania.speedpassplus.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.pelsania.speedpassplus.HelpSingleton;
import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.adapters.HelpListAdapter;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.common.FontUtil.FontType;
import com.pelsania.speedpassplus.common.Spinner;
import com.pelsania.speedpassplus.lib.common.RequestType;
import com.pelsania.speedpassplus.lib.help.HelpDetails;
import com.pelsania.speedpassplus.lib.help.HelpImplementation;
import com.pelsania.speedpassplus.lib.help.HelpResponse;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.lib.utilities.SharedPreferenceUtil;
import com.pelsania.speedpassplus.utilities.DialogUtility;
import com.pelsania.speedpassplus.utilities.NetworkUtility;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

//***********************************************************************************
// HelpTypeActivity is the activity class that shows the types associated with the FAQs.
//***********************************************************************************
public class HelpTypeActivity extends SppBaseActivity
{
  ArrayList<HelpDetails> faqobjects;

  Bundle mySavedInstanceState;

  HelpListAdapter type_adapter;
  Bundle fromLoyalty;

  // Defines Views
  ListView listView;
  TextView help_faq_title;
  private Button back_button;
  HelpSingleton singleton;

  public Bundle getMySavedInstanceState()
  {
  	return mySavedInstanceState;
  }

  public void setMySavedInstanceState(Bundle savedInstanceState)
  {
	mySavedInstanceState = savedInstanceState;
  }

  // *******************************************************************************
  // On creating/resuming this activity, populate page with all of the appropriate
  // FAQ types, using JSON to obtain and parse the information
  // *******************************************************************************
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
	super.onCreate(savedInstanceState);

	setContentView(R.layout.activity_help_type);

	setBackground();

	// The stored bundle is only filled once per instance, so a later call keeps the first bundle
	// that was stored.
	if (getMySavedInstanceState() == null)
	{
	  mySavedInstanceState = savedInstanceState;
	  setMySavedInstanceState(savedInstanceState);
	}

	listView = findViewById(R.id.listViewType);

	help_faq_title = findViewById(R.id.faq_title);
	help_faq_title.setText(getResources().getString(R.string.help_faq_title));
	back_button = findViewById(R.id.back_button);
	applyFonts(help_faq_title, FontType.CONTENT_FONT);

	applyFonts(back_button, FontType.BUTTON_FONT);

	// Determine if the help activity was entered from the loyalty page in order to
	// show the appropriate FAQ types
	Intent intent = getIntent();
	// The extras may be null when the activity is started with none; the check at the loyalty
	// branch handles that case.
	fromLoyalty = intent.getExtras();

	// Without a network connection no request is sent, and the list stays empty with no retry in
	// this class.
	if (NetworkUtility.isOnline(this, true))
	{
	  proceedToHelpTransaction();
	}
  }

  @Override
  protected void onDestroy()
  {
	setResult(100);
	super.onDestroy();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState)
  {
	// This saves whatever faqobjects holds, which is null until the first successful response
	// arrives.
	outState.putParcelableArrayList("key", faqobjects);
	super.onSaveInstanceState(outState);
  }

  // *******************************************************************************
  // Go to help transaction: request the FAQs from the server and show their unique
  // types. When entered from the loyalty page, only the loyalty FAQ types are shown.
  // *******************************************************************************
  public void proceedToHelpTransaction()
  {
	// show spinner to user
	Spinner.showSpinner(this);

	try
	{
	  // Create the JSON message to send to retrieve FAQ information
	  JSONObject mySendRequest = createJsonRequest();

	  // A null request, which happens when there is no session token, is still passed on here; how
	  // it is handled is left to HelpImplementation.
	  new HelpImplementation(RequestType.HELP_GET_FAQ,
			  mySendRequest, HelpTypeActivity.this, new HelpResponse()
	  {
		@Override
		// If FAQs are returned, their unique types are displayed; the full FAQ list
		// is kept for the questions page.
		public void onSuccess(String code, boolean isNonAuthenticatedRequest, String resCode,
							  ArrayList<HelpDetails> response)
		{

		  // The list and spinner state are only updated for non-authenticated responses, but the
		  // spinner is dismissed either way.
		  if (isNonAuthenticatedRequest)
		  {
			singleton = new HelpSingleton();
			boolean fromSpeedema = fromLoyalty != null && fromLoyalty.getBoolean("fromLoyalty");
			if (fromSpeedema)
			{
			  String faq_emr_type_name = getResources().getString(R.string.faq_emr_type);
			  String faq_emr_spe_type_name = getResources().getString(R.string.faq_emr_spe_type);

			  faqobjects = new ArrayList<>();

			  for (int i = 0; i < response.size(); i++)
			  {
				HelpDetails singleFaq = response.get(i);

				// This is a substring test, so any type that contains either loyalty type name is
				// kept.
				if (singleFaq.getType().contains(faq_emr_type_name) || singleFaq.getType().contains(faq_emr_spe_type_name))
				{
				  faqobjects.add(singleFaq);
				}
			  }
			  // Duplicates are removed using HelpDetails equality; the type list then shows one
			  // row per distinct entry in insertion order.
			  faqobjects = (ArrayList<HelpDetails>) getUniqueFAQTypeList(faqobjects);
			  type_adapter = new HelpListAdapter(HelpTypeActivity.this, false, faqobjects);
			  HelpSingleton.type_adapter = type_adapter;
			  listView.setAdapter(type_adapter);
			} else
			{
			  ArrayList<HelpDetails> uniqueList = (ArrayList<HelpDetails>) getUniqueFAQTypeList(response);
			  type_adapter = new HelpListAdapter(HelpTypeActivity.this, false, uniqueList);
			  HelpSingleton.type_adapter = type_adapter;
			  listView.setAdapter(type_adapter);
			}
			// This runs after either branch and overwrites the filtered list with the full
			// response, so the questions page always gets every FAQ, with later filtering done by
			// exact type.
			faqobjects = response;
		  }
		  Spinner.dismissSpinner();
		}

		@Override
		// Log failure of FAQ type retrieval from server
		public void onFailure(final String message)
		{
		  // Dismiss spinner from user
		  Spinner.dismissSpinner();
		  LogUtility.debug("Help Transaction Request Failure " + message);
		  DialogUtility.showAlertDialog(HelpTypeActivity.this, message);
		}
	  });
	} catch (JSONException e)
	{
	  LogUtility.error(getClass().getSimpleName(), e);
	}
  }

  @Override
  protected void onStop()
  {
	setResult(100);
	super.onStop();
  }

  // *******************************************************************************
  // Creates the request object sent to the server to obtain the FAQ information;
  // returns null when there is no session token
  // *******************************************************************************
  public JSONObject createJsonRequest() throws JSONException
  {
	// retrieve session token and data center info from SharedPreferences utility
	// in order to create object that will be sent to server
	final String sessionToken = SharedPreferenceUtil.getSessionToken(this);
	// Returning null means the request goes out without a body rather than with an empty token.
	if (sessionToken != null)
	{
	  final String dataCenter = SharedPreferenceUtil.getDataCenter(this);

	  JSONObject createReq = new JSONObject();
	  try
	  {
		// A failure partway through leaves a partly filled object, which is still returned.
		createReq.put("copy_version", getResources().getString(R.string.copy_version));
		createReq.put("sessionToken", sessionToken);
		createReq.put("dataCenter", dataCenter);
		createReq.put("residency", getResources().getString(R.string.residency));
		createReq.put("language_locale", getResources().getString(R.string.language));
	  } catch (JSONException except)
	  {
		LogUtility.error(getClass().getSimpleName(), except);
	  }
	  return createReq;
	} else
	{
	  return null;
	}
  }

  // *******************************************************************************
  // Based on the FAQ type which the user selected, launch a new activity to show all
  // relevant questions related to that type.
  // *******************************************************************************
  public void launchQuestionsActivity(String type)
  {
  // Create the new activity showing the list of FAQ questions
  Intent newqueActivity = new Intent(this, HelpQuestionActivity.class);

  // Populate the activity with information about the FAQ type selected
  newqueActivity.putParcelableArrayListExtra("FAQListObjects", faqobjects);
  // HelpQuestionActivity reads these two extras by the keys "FAQListObjects" and "FAQHeader"; both
  // sides must use the same names.
  newqueActivity.putExtra("FAQHeader", type);
  startActivity(newqueActivity);
}

  // *******************************************************************************
  // Gets list of unique FAQ List object from responseList
  // @param responseList
  // @return list
  // *******************************************************************************
  private List<HelpDetails> getUniqueFAQTypeList(List<HelpDetails> responseList)
  {
	// The FAQ type list is unique, removing duplication. Using linked hash set, to
	// preserve order of insertion, retrieving order when we display the list
	Set<HelpDetails> uniqueType = new LinkedHashSet<>(responseList);
	// A copy is returned as an ArrayList, so the callers' casts to ArrayList hold.
	return new ArrayList<>(uniqueType);
  }

  private void applyFonts(TextView textView, FontType type)
  {
	if (textView != null)
	{
	  textView.setTypeface(FontUtil.getTypeface(this, type));
	}
  }

  public void goBack(View vi)
  {
	finish();
  }
}
