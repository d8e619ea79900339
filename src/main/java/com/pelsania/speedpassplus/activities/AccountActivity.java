package com.pelsania.speedpassplus.activities;

import android.app.ActivityGroup;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.business.LoyaltyProgramsFactory;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.common.FontUtil.FontType;
import com.pelsania.speedpassplus.common.Spinner;
import com.pelsania.speedpassplus.utilities.Utilities;
import com.pelsania.speedpassplus.widgets.MenuDialog;

/**
 * The account screen: three tabs hosting the profile (UpdateAccountActivity), the wallet (WalletActivity) and the
 * passcode settings (PasscodeActivity). The wallet tab opens first when the intent asks for it (extra
 * "wallet.tab.selected.extras.key", or a "wallet" deep link). The hosted screens show their busy state through this
 * screen's spinner.
 */
public class AccountActivity extends ActivityGroup {

    public static final String WALLET_TAB_EXTRA = "wallet.tab.selected.extras.key";
    public static final int TAB_PROFILE = 0;
    public static final int TAB_WALLET = 1;
    public static final int TAB_PASSCODE = 2;

    private TabHost mTabHost;
    private TextView mTitle;
    private Button mHome;
    private RelativeLayout mBackgroundLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        mBackgroundLayout = findViewById(R.id.background_layout);
        Bitmap background = Utilities.getBackgroundBitmapImage(this, R.drawable.background);
        mBackgroundLayout.setBackground(new BitmapDrawable(getResources(), background));

        mTitle = findViewById(R.id.label_history_header);
        mTitle.setText(R.string.account_home);
        mHome = findViewById(R.id.label_home);
        mHome.setOnClickListener(this::btn_home);

        mTabHost = findViewById(R.id.tabAccount);
        mTabHost.setup(getLocalActivityManager());
        createTabs();
        LoyaltyProgramsFactory.getLoyaltyProgramInstance(this).setMyAccountSettingTabs(mTabHost);

        mTitle.setTypeface(FontUtil.getTypeface(this, FontType.TITLE_FONT));
        mHome.setTypeface(FontUtil.getTypeface(this, FontType.CONTENT_FONT));
        selectTab(getIntent());
        MenuDialog.dismissMenuDialog();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        selectTab(intent);
    }

    private void createTabs() {
        addTab(R.string.account_tab_profile, UpdateAccountActivity.class);
        addTab(R.string.account_tab_wallet, WalletActivity.class);
        addTab(R.string.security_passcode, PasscodeActivity.class);
    }

    private void addTab(int label, Class<?> screen) {
        TabHost.TabSpec spec = mTabHost.newTabSpec(getString(label));
        spec.setIndicator(getTabIndicator(label));
        spec.setContent(new Intent(this, screen));
        mTabHost.addTab(spec);
    }

    private void selectTab(Intent intent) {
        boolean wallet = intent != null && intent.getBooleanExtra(WALLET_TAB_EXTRA, false);
        if (intent != null && intent.getParcelableExtra("DEEP_LINK") instanceof Uri) {
            Uri uri = intent.getParcelableExtra("DEEP_LINK");
            wallet = wallet || "wallet".equals(uri.getHost());
        }
        mTabHost.setCurrentTab(wallet ? TAB_WALLET : TAB_PROFILE);
    }

    private View getTabIndicator(int label) {
        View tabView = LayoutInflater.from(this).inflate(R.layout.tab_layout, null);
        TextView title = tabView.findViewById(R.id.textView);
        title.setText(label);
        title.setTextSize(18);
        title.setTextColor(Color.WHITE);
        title.setTypeface(FontUtil.getTypeface(this, FontType.SUBTITLE_FONT));
        return tabView;
    }

    public void btn_home(View v) {
        Intent home = new Intent(this, HomeActivity.class);
        home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(home);
        finish();
    }

    /** Busy indicator for the hosted tabs, which have no window of their own to show it on. */
    public void showSpinner() {
        Spinner.showSpinner(this);
    }

    public void hideSpinner() {
        Spinner.dismissSpinner();
    }

    public boolean isSpinnerShowing() {
        return Spinner.isSpinning();
    }

    @Override
    protected void onDestroy() {
        if (isFinishing()) {
            Spinner.dismissSpinner();
        }
        super.onDestroy();
    }
}
