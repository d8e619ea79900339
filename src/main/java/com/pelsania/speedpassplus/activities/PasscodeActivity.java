/*
 * Passcode settings screen that offers turning the passcode on or off and changing it, depending
 * on whether TransactionSession holds a passcode. Each option opens a child activity with request
 * code 0. A child that comes back with result code 0 makes this screen finish too. Button handlers
 * take a View, the form used for layout click handlers.
 */
package com.pelsania.speedpassplus.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.lib.models.TransactionSession;

public class PasscodeActivity extends SppBaseActivity {

    private TextView text_turnoff_on, text_change_passcode, label_header, text_no_passcode;
    private Button mBackButton;
    private View viewDivider_up, viewDivider_down;
    private LinearLayout linerLayout_changePasscode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passcode);
        setResult(100);
         viewDivider_up =findViewById(R.id.view_grey_divider_change_passcode_up);
         viewDivider_down =findViewById(R.id.view_grey_divider_change_passcode_down);
         text_no_passcode=findViewById(R.id.text_no_passcode);
         linerLayout_changePasscode=findViewById(R.id.layout_change_passcode);
         text_turnoff_on = findViewById(R.id.text_turn_off_on);
         text_change_passcode = findViewById(R.id.text_change_passcode);
         label_header = findViewById(R.id.label_passcode_header);
        // With no passcode stored, the change-passcode row and its two dividers are hidden and the
        // no-passcode text is shown. The toggle label then reads turn-on; otherwise it reads
        // turn-off.
        if (TransactionSession.getPasscode() == null) {
            viewDivider_up.setVisibility(View.GONE);
            viewDivider_down.setVisibility(View.GONE);
            linerLayout_changePasscode.setVisibility(View.GONE);
            text_no_passcode.setVisibility(View.VISIBLE);
            text_turnoff_on.setText(getString(R.string.turn_passcode_on));
        } else {
            text_turnoff_on.setText(getString(R.string.turn_passcode_off));
        }
        this.mBackButton = findViewById(R.id.back_button);
        applyFonts(true);
    }

    @Override
    protected void onDestroy() {
        // Result code 100 is set in onCreate, onStop and onDestroy so the caller receives it however
        // this screen closes.
        setResult(100);
        super.onDestroy();
    }

    /**
     * The flag is not read; the same light font goes to the toggle, change and header labels, with
     * content and button fonts for the rest.
     */
    private void applyFonts(boolean label_sentence) {

        Typeface opensansLight17TextViewFont = FontUtil.getTypeface(this, FontUtil.FontType.EDITTEXT_FONT);
        Typeface sourcePro = FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT);
        text_turnoff_on.setTypeface(opensansLight17TextViewFont);
        text_no_passcode.setTypeface(sourcePro);
        text_change_passcode.setTypeface(opensansLight17TextViewFont);
        label_header.setTypeface(opensansLight17TextViewFont);
        mBackButton.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.BUTTON_FONT));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_passcode, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The settings item is consumed without any action, and every other item goes to the base
        // class.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Despite its name, this works as a toggle: with no passcode it opens the turn-on screen, and
     * otherwise the turn-off screen. The activity instances are created only so their classes can
     * build explicit intents.
     */
    public void turnPasscodeOff(View v) {
        if (TransactionSession.getPasscode()==null)
        {
            Activity nextActivity = new TurnonPasscodeActivity();
            Intent intent = new Intent(getApplication(), nextActivity.getClass());
            startActivityForResult(intent, 0);
        }else{
            Activity nextActivity = new TurnoffPasscodeActivity();
            Intent intent = new Intent(getApplication(), nextActivity.getClass());
            startActivityForResult(intent, 0);
        }
    }

    /**
     * Opens the change-passcode screen with the same request code 0 as the toggle.
     */
    public void changePasscode(View v) {
        Activity nextActivity = new ChangePasscodeActivity();
        Intent intent = new Intent(getApplication(), nextActivity.getClass());
        startActivityForResult(intent, 0);

    }

    @Override
    protected void onActivityResult(final int request, final int result, Intent data) {
        // RESULT_CANCELED is 0 and RESULT_OK is -1, so this finishes exactly when a child returns
        // 0. A child that set no result also returns 0. Any other result leaves this screen open.
        if (result == 0 && result != RESULT_OK) {
            finish();
            return;
        }
    }

    @Override
    protected void onStop() {
        setResult(100);
        super.onStop();
    }

    /**
     * Runs the default back handling and then finish, so the screen closes with the result code
     * 100 set earlier.
     */
    public void goBack(View view) {
        super.onBackPressed();
        finish();
    }
}
