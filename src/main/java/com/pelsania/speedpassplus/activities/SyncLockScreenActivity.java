/*
 * Shows a full-screen wait message that swallows the back key until a "closeSync" broadcast
 * arrives, then finishes. The receiver is registered in onCreate and unregistered in onDestroy, so
 * those two calls must stay paired.
 */
package com.pelsania.speedpassplus.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;

public class SyncLockScreenActivity extends SppBaseActivity {

    TextView lockScreenTV;
    boolean lowFuelDialog = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView (R.layout.activity_sync_lock_screen) ;
        setBackground();
        lockScreenTV = findViewById(R.id.lock_screen_tv);
        lockScreenTV.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
        registerReceiver(close, new IntentFilter("closeSync"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(close);
    }

    /**
     * Any broadcast matching the "closeSync" filter closes the screen; its extras are not read.
     */
    private final BroadcastReceiver close = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            LogUtility.debug("SyncLockScreenActivity BroadcastReceiver "+intent.getAction());
            finish();
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While lowFuelDialog is false, a first back press goes to the empty onBackPressed and is
        // consumed. While it is true, any key finishes the screen and then still reaches the
        // superclass handler.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0 && lowFuelDialog == false) {
            LogUtility.debug("onKeyDown Called");
            onBackPressed();
            return true;
        }else if(lowFuelDialog){
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    // Back navigation is blocked while the lock screen is shown
    @Override
    public void onBackPressed() {
        LogUtility.debug("onBackPressed Called");
    }
}
