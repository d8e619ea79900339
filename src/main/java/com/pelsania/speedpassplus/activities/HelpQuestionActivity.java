package com.pelsania.speedpassplus.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.adapters.HelpListAdapter;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.common.FontUtil.FontType;
import com.pelsania.speedpassplus.lib.help.HelpDetails;
import com.pelsania.speedpassplus.utilities.Utilities;

import java.util.ArrayList;

//***********************************************************************************
// The HelpQuestionActivity represents the activity in the app that shows the possible FAQs
// according to a particular FAQ type (e.g., "Account Issues").
//***********************************************************************************
public class HelpQuestionActivity extends SppBaseActivity
{
  private String type_of_questions;

  // Populated in onCreate(), this field holds information on all FAQs passed in
  // through the intent
  ArrayList<HelpDetails> faqobjects;

  private boolean isQuestionView;

  // Defines page elements
  TextView faqTitle;
  ListView listView;
  private Button back_button;

  // *******************************************************************************
  // Set a particular page for this activity and populate information like FAQ type
  // and FAQ questions for that type
  // *******************************************************************************

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_help_questions);

    // With an expired session the views, intent extras and list are never set up, and the layout
    // stays empty.
    if (!Utilities.isSessionExpired(this))
    {
      back_button = findViewById(R.id.back_button);
      listView = findViewById(R.id.listViewQuestion);
      faqTitle = findViewById(R.id.faq_title);

      applyFonts(faqTitle, FontType.CONTENT_FONT);
      applyFonts(back_button, FontType.BUTTON_FONT);

      Intent myIntent = getIntent();
      if (myIntent != null)
      {
        // faqobjects comes only from the intent extra; if the extra is absent it is null and
        // updateView would throw on size().
        faqobjects = myIntent.getParcelableArrayListExtra("FAQListObjects");
        type_of_questions = myIntent.getStringExtra("FAQHeader");
        faqTitle.setText(type_of_questions);
        updateView(type_of_questions);
      }
    }
  }

  // *******************************************************************************
  // Based on the FAQ type selected, show all questions associated with that type.
  // *******************************************************************************
  public void updateView(String faq_type)
  {
    ArrayList<HelpDetails> faqsToDisplay = new ArrayList<>();

    // all available FAQs passed in through the intent
    for (int i = 0; i < faqobjects.size(); i++)
    {
      HelpDetails currentFaq = faqobjects.get(i);

      // FAQs are only displayed if they belong to the selected type (e.g., 'Billing Issues')
      if (currentFaq.getType().equals(faq_type))
      {
        // filtered FAQ added to list
        faqsToDisplay.add(currentFaq);
      }
    }

    // Populate selected FAQs
    HelpListAdapter type_adapter = new HelpListAdapter(this, true, faqsToDisplay, faq_type);
    // The adapter is rebuilt for each call and replaces any previous one.
    listView.setAdapter(type_adapter);
    type_adapter.notifyDataSetChanged();
  }

  @Override
  protected void onStop()
  {
    // Result code 100 is set in both onStop and onDestroy, so it is in place whichever callback
    // runs before the result is delivered.
    setResult(100);
    super.onStop();
  }

  @Override
  protected void onDestroy()
  {
    setResult(100);
    super.onDestroy();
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
