/*
 * Asks the user for an email address and returns it through setResult to the activity that started
 * this one. onCreate loads the background and reads the FB extras, initUi wires the back, cancel
 * and clear controls, and applyFonts then styles the views initUi found. btn_Login accepts the
 * address only when it is non-empty and email.isValid() passes. It puts the address in the result
 * intent under FB_PROVIDE_EMAIL_KEY with RESULT_OK and finishes; otherwise the field switches to
 * its red error look and the screen stays open.
 */
package com.pelsania.speedpassplus.activities;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.lib.utilities.Lang;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.utilities.Utilities;
import com.pelsania.speedpassplus.widgets.SppEditText;

public class FBProvideEmailActivity extends AppCompatActivity {
    /**
     * Extra key for the accepted email in the result intent built by btn_Login.
     */
    public static final String FB_PROVIDE_EMAIL_KEY = "FB_PROVIDE_EMAIL_KEY";

    private Button continueBtn, cancelBtn;
    private TextView  emailValidationLbl,userDetailsText;
    private  SppEditText email;
    /**
     * Filled from the "fbUserFlag" extra; the name, token, ID and email fields are read only when
     * it is true.
     */
    private boolean mFBUserFlag;
    private String mFirstName;
    private String mLastName;
    private String mEmailID;
    private String mFBUserID;
    private String mFBAccessToken;
    private String mFBBusinessToken;
    private RelativeLayout mBackgroundLayout;
    private Resources resources;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fb_provide_email);
        mBackgroundLayout = findViewById(R.id.background_layout);
        Bitmap bitmap = Utilities.getBackgroundBitmapImage(FBProvideEmailActivity.this,R.drawable.background);
        BitmapDrawable background = new BitmapDrawable(getResources(),bitmap);
        mBackgroundLayout.setBackground(background);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mFBUserFlag = extras.getBoolean("fbUserFlag");
        }

        // These debug lines carry the FBPasswordActivity prefix even though they come from this
        // screen.
        LogUtility.debug("FBPasswordActivity : fbUserFlag == " + mFBUserFlag);

        // Runs only when extras was non-null, since mFBUserFlag is set nowhere else in this class.
        if (mFBUserFlag) {
            mFirstName = extras.getString("fbFirstName");
            mLastName  = extras.getString("fbLastName");
            mFBAccessToken = extras.getString("fbaccessToken");
            mFBUserID = extras.getString("fbUserID");
            mEmailID = extras.getString("fbEmailID");
            mFBBusinessToken = extras.getString("fbUserBusinessToken");
        }

        LogUtility.debug("FBPasswordActivity : fbFirstName == " + mFirstName);
        LogUtility.debug("FBPasswordActivity : mLastName == " + mLastName);
        LogUtility.debug("FBPasswordActivity : mFBAccessToken present == " + (mFBAccessToken != null));
        LogUtility.debug("FBPasswordActivity : mFBUserID == " + mFBUserID);
        LogUtility.debug("FBPasswordActivity : mEmailID == " + mEmailID);



        // initUi has to come first, because applyFonts calls setTypeface on email, continueBtn,
        // cancelBtn, emailValidationLbl and userDetailsText, which initUi assigns.
        initUi();
        applyFonts();
    }

    private void applyFonts() {
        Typeface editFont = FontUtil.getTypeface(this, FontUtil.FontType.EDITTEXT_FONT);
        Typeface buttonFont = FontUtil.getTypeface(this, FontUtil.FontType.BUTTON_FONT);
        Typeface validationFont = FontUtil.getTypeface(this, FontUtil.FontType.VALIDATION_FONT);

        email.setTypeface(editFont);
        continueBtn.setTypeface(buttonFont);
        cancelBtn.setTypeface(buttonFont);
        emailValidationLbl.setTypeface(validationFont);

        TextView backButtonTextView = findViewById(R.id.backButton);
        backButtonTextView.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));

        TextView headerTravelTv = findViewById(R.id.headerTitleTv);
        headerTravelTv.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));

        userDetailsText.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.TITLE_FONT), Typeface.BOLD);
    }

    /**
     * Fetches Resources once and returns the cached object afterwards; only setTextStyle uses it.
     */
    private Resources getResourcesSingleton() {
        if (resources == null) {
            resources = getResources();
        }
        return resources;
    }

    private void initUi() {
        userDetailsText = (TextView) findViewById(R.id.userDetails2);

        email = findViewById(R.id.email);
        continueBtn = (Button) findViewById(R.id.btn_continue);
        cancelBtn = (Button) findViewById(R.id.btn_cancel);

        emailValidationLbl = (TextView) findViewById(R.id.loginEmailValidationLbl);

        TextView backButtonTextView = findViewById(R.id.backButton);
        backButtonTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FBProvideEmailActivity.this.finish();
            }
        });

        // Back and cancel both finish without calling setResult, so the starting activity receives
        // RESULT_CANCELED and no email extra.
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FBProvideEmailActivity.this.finish();
            }
        });

        // On Click listener to clear email
        clearButtonInit(email, (ImageView) findViewById(R.id.clearEmail));
    }

    /**
     * The watcher hides closeMark whenever the field is empty and shows it again when text appears
     * after it was GONE; tapping closeMark empties the field.
     */
    private void clearButtonInit(final EditText editText, final ImageView closeMark) {


        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (editText.getText().length() == 0) {
                    closeMark.setVisibility(View.GONE);
                } else if (closeMark.getVisibility() == View.GONE) {
                    closeMark.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        closeMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires the watcher above, which hides the clear icon.
                editText.setText("");
            }
        });
    }


    /**
     * The View argument is not read, which lets btn_Login pass null; the email field returns to
     * black text with the gray border and the label is removed from the layout.
     */
    public void onEmailValidationSuccess(View v) {
        setTextStyle(email, R.color.black, R.drawable.gray_full_border);
        emailValidationLbl.setVisibility(View.GONE);
    }

    //Sets background and text color of the TextView instance by referencing color resource
    public void onEmailValidationError(View v) {
        setTextStyle(email, R.color.softred, R.drawable.red_full_border);
        emailValidationLbl.setVisibility(View.VISIBLE);
    }



    /**
     * A null bgRes leaves the background unchanged and alters only the text colour.
     */
    private void setTextStyle(TextView view, int colorRes, Integer bgRes) {
        view.setTextColor(getResourcesSingleton().getColor(colorRes));
        if (bgRes != null) {
            view.setBackgroundResource(bgRes);
        }
    }

    public void btn_Login(View v) {


        // The empty check runs first, so isValid() is only asked about non-empty text; for
        // example, empty input goes straight to the error branch.
        if(!Lang.isNullOrEmpty(email.getText().toString()) && email.isValid()) {
            onEmailValidationSuccess(null);
            Intent intent = new Intent();
            intent.putExtra(FB_PROVIDE_EMAIL_KEY, email.getText().toString());
            // RESULT_OK with the email extra is the only result this activity sets; finish() then
            // returns control to the starting activity.
            this.setResult(RESULT_OK, intent);
            this.finish();
        } else {
           // Invalid input keeps the screen open with the red border and visible label until the
           // user edits and submits again.
           onEmailValidationError(null);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the reference to the background layout after the activity is destroyed.
        mBackgroundLayout = null;
    }
}
