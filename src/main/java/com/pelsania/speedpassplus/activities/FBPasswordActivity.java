/*
 * Shows a password prompt for a user whose FB details arrive as intent extras. On submit it packs
 * those details with the typed password into a JSON object and hands it to
 * Utilities.associateAccount. onCreate reads the extras, initUi finds the views and wires the
 * listeners, and applyFonts then styles those views, so the order matters. The password field
 * switches between a normal look and a red error look through onPwdValidationSuccess and
 * onPwdValidationError, driven by focus changes. Two text watchers show the clear icon only while
 * there is text.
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
import android.text.method.PasswordTransformationMethod;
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

import org.json.JSONException;
import org.json.JSONObject;

public class FBPasswordActivity extends AppCompatActivity {

    private Button continueBtn, forgotPasswordBtn;
    /**
     * False at start, so the password begins masked; showPasswordAction flips it each time it
     * swaps the transformation.
     */
    private boolean isPasswordShown;
    private TextView passwordValidationLbl, userDetailsText;
    private SppEditText password;
    private ImageView pwdClearMark;
    /**
     * Set only from the "fbUserFlag" extra; the name, token, ID and email fields below are filled
     * only when it is true and otherwise stay null.
     */
    private boolean mFBUserFlag;
    private String mFirstName;
    private String mLastName;
    private String mEmailID;
    private String mFBUserID;
    private String mFBAccessToken;
    private String mFBBusinessToken;
    private RelativeLayout mBackgroundLayout;
    /**
     * Cached by getResourcesSingleton on first use.
     */
    private Resources resources;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fbpassword);
        mBackgroundLayout = findViewById(R.id.background_layout);
        // The background image is loaded in code and set on the root layout instead of coming from
        // the layout file.
        Bitmap bitmap = Utilities.getBackgroundBitmapImage(FBPasswordActivity.this,R.drawable.background);
        BitmapDrawable background = new BitmapDrawable(getResources(),bitmap);
        mBackgroundLayout.setBackground(background);

        Bundle extras = getIntent().getExtras();
        // With no extras the flag keeps its default of false.
        if (extras != null) {
            mFBUserFlag = extras.getBoolean("fbUserFlag");
        }

        LogUtility.debug("FBPasswordActivity : fbUserFlag == " + mFBUserFlag);

        // This branch runs only when extras was non-null, since the flag is set nowhere else in
        // this class.
        if (mFBUserFlag) {
            mFirstName = extras.getString("fbFirstName");
            mLastName  = extras.getString("fbLastName");
            mFBAccessToken = extras.getString("fbaccessToken");
            mFBUserID     = extras.getString("fbUserID");
            mEmailID     = extras.getString("fbEmailID");
            mFBBusinessToken = extras.getString("fbUserBusinessToken");
        }

        LogUtility.debug("FBPasswordActivity : fbFirstName == " + mFirstName);
        LogUtility.debug("FBPasswordActivity : mLastName == " + mLastName);
        LogUtility.debug("FBPasswordActivity : mFBAccessToken present == " + (mFBAccessToken != null));
        LogUtility.debug("FBPasswordActivity : mFBUserID == " + mFBUserID);
        LogUtility.debug("FBPasswordActivity : mEmailID == " + mEmailID);
        // initUi must run before applyFonts, because applyFonts calls setTypeface on password,
        // continueBtn, forgotPasswordBtn, passwordValidationLbl and userDetailsText, which stay
        // null until initUi assigns them.
        initUi();
        applyFonts();
    }

    private void applyFonts() {
        Typeface editFont = FontUtil.getTypeface(this, FontUtil.FontType.EDITTEXT_FONT);
        Typeface buttonFont = FontUtil.getTypeface(this, FontUtil.FontType.BUTTON_FONT);
        Typeface validationFont = FontUtil.getTypeface(this, FontUtil.FontType.VALIDATION_FONT);

        password.setTypeface(editFont);
        continueBtn.setTypeface(buttonFont);
        forgotPasswordBtn.setTypeface(buttonFont);
        passwordValidationLbl.setTypeface(validationFont);

        TextView backButtonTextView = findViewById(R.id.backButton);
        backButtonTextView.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));

        TextView headerTravelTv = findViewById(R.id.headerTitleTv);
        headerTravelTv.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));

        // The greeting text gets the title font, forced to bold.
        userDetailsText.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.TITLE_FONT), Typeface.BOLD);

    }

    /**
     * Returns the activity's Resources, fetching them once and reusing the cached object on later
     * calls; setTextStyle uses it for colour lookups.
     */
    private Resources getResourcesSingleton() {
        if (resources == null) {
            resources = getResources();
        }
        return resources;
    }

    private void initUi() {
        userDetailsText = (TextView) findViewById(R.id.userDetails2);
        // Builds the greeting as the first string, a space, the first name from the extras, ". "
        // and the second string.
        userDetailsText.setText(this.getString(R.string.password_view_text1) + " " + mFirstName + ". " + this.getString(R.string.password_view_text2));

        password = findViewById(R.id.loginPwd);
        continueBtn = (Button) findViewById(R.id.btn_continue);
        forgotPasswordBtn = (Button) findViewById(R.id.btn_forgot_password);

        TextView backButtonTextView = findViewById(R.id.backButton);
        backButtonTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FBPasswordActivity.this.finish();
            }
        });
        passwordValidationLbl = (TextView) findViewById(R.id.loginPwdValidationLbl);

        // Gaining focus always clears the error look so the user can retype; losing focus
        // re-checks with password.isValid() and shows the red border and label when it fails.
        password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    onPwdValidationSuccess(password);
                } else {
                    if (password.isValid()) {
                        onPwdValidationSuccess(password);
                    } else {
                        onPwdValidationError(password);
                    }
                }
            }
        });

        pwdClearMark = findViewById(R.id.clearPassword);
        // Listener for editText, to show and hide pwdClearMark
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                validatePassword(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // On Click listener to clear password
        clearButtonInit(password, pwdClearMark);
    }



    /**
     * Ignores its argument and reads the field directly: empty text hides the clear icon with
     * GONE, and any other length shows it.
     */
    private void validatePassword(CharSequence s) {
        if (password.getText().length() == 0) {
            pwdClearMark.setVisibility(View.GONE);
        } else {
            pwdClearMark.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Attaches a watcher that hides closeMark when editText is empty and shows it again only if it
     * was GONE, then makes closeMark empty the field when tapped.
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
                // Setting empty text fires both watchers, which already hide the icon; the
                // explicit validatePassword call then hides it again directly.
                editText.setText("");
                validatePassword(editText.getText().toString());
            }
        });
    }

    //Sets background and text color of the TextView instance by referencing color resource
    public void onPwdValidationSuccess(View v) {
        // The View argument is ignored; the password field is always the one restyled, with black
        // text and the gray border, and the error label is removed from the layout.
        setTextStyle(password, R.color.black, R.drawable.gray_full_border);
        passwordValidationLbl.setVisibility(View.GONE);
    }

    //Sets background and text color of the TextView instance by referencing color resource
    public void onPwdValidationError(View v) {
        // Red text, red border and a visible label mark the error; the focus listener switches
        // back to the normal look on the next focus gain.
        setTextStyle(password, R.color.softred, R.drawable.red_full_border);
        passwordValidationLbl.setVisibility(View.VISIBLE);
    }



    /**
     * A null bgRes changes only the text colour and leaves the current background, as btn_Login
     * does for the label.
     */
    private void setTextStyle(TextView view, int colorRes, Integer bgRes) {
        view.setTextColor(getResourcesSingleton().getColor(colorRes));
        if (bgRes != null)
            view.setBackgroundResource(bgRes);
    }

    /**
     * Toggles masking: from the starting state (false) the transformation is removed so the text
     * shows and the flag becomes true; the next call puts a PasswordTransformationMethod back and
     * sets it to false.
     */
    public void showPasswordAction(View v) {
        if (isPasswordShown) {
            password.setTransformationMethod(new PasswordTransformationMethod());
        } else {
            password.setTransformationMethod(null);
        }
        isPasswordShown = !isPasswordShown;
        // Places the cursor after the last character so typing continues at the end after the
        // display change.
        password.setSelection(password.getText().length());
    }

    public void btn_ForgotPassword(View v) {
        // Direct to ForgotPassword activity.
        Intent intent = new Intent(this, ForgotPasswordActivity.class);
        intent.putExtra("fromlogin", false);
        startActivity(intent);
    }

    public void btn_Login(View v) {


        // Only emptiness is checked here; password.isValid() is not consulted, so any non-empty
        // text goes on to the JSON build.
        if(!Lang.isNullOrEmpty(password.getText().toString())) {
            // INVISIBLE hides the label but keeps its space in the layout, unlike the GONE used by
            // onPwdValidationSuccess.
            passwordValidationLbl.setVisibility(View.INVISIBLE);

            JSONObject data = new JSONObject();

            try {

                // The email from the extras fills both email and userName; residency and
                // language_locale come from string resources.
                data.put("email", mEmailID);
                data.put("userName",mEmailID);
                data.put("firstName",mFirstName);
                data.put("lastName", mLastName);
                data.put("residency", getResources().getString(R.string.residency));
                data.put("language_locale", getResources().getString(R.string.language));
                data.put("fbaccessToken",mFBAccessToken);
                data.put("fbUserID",mFBUserID);
                data.put("fbUserBusinessToken",mFBBusinessToken);

                // The JSON gets the password after Utilities.getUTF8String, while associateAccount
                // below also receives the raw text as its third argument.
                data.put("password", Utilities.getUTF8String(password.getText().toString()));


            } catch (JSONException ex) {
                // If any put fails, the error is logged and execution continues, so
                // associateAccount receives whatever keys were added before the failure.
                LogUtility.error("Error at Login ", ex);
            }

            Utilities.associateAccount(this, data, password.getText().toString());
            // Only the keys are logged; the values hold the password and tokens
            LogUtility.debug("Request Payload keys =  " + data.names());
        } else {
            // Empty input: the label turns red and becomes visible, but the field's own border is
            // left as it is.
            setTextStyle(passwordValidationLbl, R.color.softred, null);
            passwordValidationLbl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the reference to the layout that holds the background bitmap once the activity
        // is destroyed.
        mBackgroundLayout = null;
    }
}
