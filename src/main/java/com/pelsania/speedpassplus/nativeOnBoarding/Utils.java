/*
 * Builds a Runnable that, when run, opens HomeActivity with AccountActivity on top of it and then
 * finishes the given activity.
 */
package com.pelsania.speedpassplus.nativeOnBoarding;

import android.app.Activity;
import android.content.Intent;
import androidx.core.app.TaskStackBuilder;

import com.pelsania.speedpassplus.activities.AccountActivity;
import com.pelsania.speedpassplus.activities.HomeActivity;

public class Utils {

    public static Runnable getDialogDismissPostAction(final Activity activity) {
        return () -> {
            Intent accountIntent = new Intent(activity, AccountActivity.class);
            accountIntent.putExtra("wallet.tab.selected.extras.key", true);
            accountIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // TaskStackBuilder starts both intents as one back stack, so pressing back from
            // AccountActivity lands on HomeActivity rather than the finished caller.
            TaskStackBuilder.create(activity)
                    .addNextIntent(new Intent(activity, HomeActivity.class))
                    .addNextIntent(accountIntent)
                    .startActivities();
            activity.finish();
        };
    }
}
