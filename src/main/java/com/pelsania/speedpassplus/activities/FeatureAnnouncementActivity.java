/*
 * Shows a feature announcement with two choices: btnGoToMyPlenti opens MyPlentiActivity and closes
 * this screen, and btnDoThisLater passes this activity to Utilities.checkPromotionsAndSPayStatus
 * with a null second argument.
 */
package com.pelsania.speedpassplus.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.utilities.Utilities;

public class FeatureAnnouncementActivity extends SppBaseActivity {

    TextView mLblFAtitle, mLblFAitem1, mLblFAitem2;
    Button mBtnGoToMyPlenti, mBtnDoThisLater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feature_announcement);
        initUI();
        applyFonts();
    }

    public void initUI() {
        mLblFAtitle = (TextView) findViewById(R.id.feature_announcement_title);
        mLblFAitem1 = (TextView) findViewById(R.id.feature_announcement_item1);
        mLblFAitem2 = (TextView) findViewById(R.id.feature_announcement_item2);
        mBtnGoToMyPlenti = (Button) findViewById(R.id.btnGoToMyPlenti);
        mBtnDoThisLater = (Button) findViewById(R.id.btnDoThisLater);
    }

    /**
     * Only the two buttons get a font here; the three labels keep their existing typeface.
     */
    public void applyFonts() {
        mBtnGoToMyPlenti.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.BUTTON_FONT));
        mBtnDoThisLater.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.BUTTON_FONT));
    }

    public void btnGoToMyPlenti(View v) {
        Intent i = new Intent(this, MyPlentiActivity.class);
        // CLEAR_TOP removes any activities above an existing MyPlentiActivity in the task before
        // it is shown.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

    public void btnDoThisLater(View v) {
        // This does not call finish(); what happens next is left to checkPromotionsAndSPayStatus.
        Utilities.checkPromotionsAndSPayStatus(this, null);
    }
}
