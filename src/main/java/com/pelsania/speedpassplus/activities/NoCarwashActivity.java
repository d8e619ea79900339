/*
 * Screen with only a title and a back button: it sets its layout and background, applies the
 * subtitle and button fonts, and closes itself when goBack is invoked.
 */
package com.pelsania.speedpassplus.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.common.FontUtil;

public class NoCarwashActivity extends SppBaseActivity{

    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_carwash);
        setBackground();
        initUI();
    }

    private void initUI() {
        // title must be looked up before applyFonts, which sets its typeface.
        title = findViewById(R.id.no_carwash_title);
        applyFonts();
    }

    void applyFonts() {
        Typeface subTitleFont = FontUtil.getTypeface(this, FontUtil.FontType.SUBTITLE_FONT);
        Button backBtn =  findViewById(R.id.back_button);
        backBtn.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.BUTTON_FONT));
        title.setTypeface(subTitleFont);
    }

    public void goBack(View view) {
        finish();
    }
}
