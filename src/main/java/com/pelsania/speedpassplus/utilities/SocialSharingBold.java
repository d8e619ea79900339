/*
 * Wires a share control so that a click opens the system chooser restricted to installed apps
 * whose package name contains "facebook" or "twitter", each preset to send the app URL string as
 * plain text. init finds the control, attaches the listener and returns the control. Unlike
 * SocialSharing, no font is applied, so the label keeps the typeface and weight set by its layout.
 * The installed apps are queried on each click, not at init.
 */
package com.pelsania.speedpassplus.utilities;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;

import java.util.ArrayList;
import java.util.List;

public class SocialSharingBold {

    private static final String Facebook = "facebook";
    private static final String Twitter = "twitter";
    private static final String MimeType = "text/plain";

    public static View init(Activity activity) {
        return init(activity, null);
    }

    /**
     * With a null view the ids are searched in the activity's content, otherwise only inside view,
     * such as an inflated row or dialog.
     */
    public static View init(Activity activity, View view) {
        View button = style(activity, view);
        addClickEvent(button);
        return button;
    }

    /**
     * The label is looked up but left unstyled, so the layout's own bold typeface stays in effect.
     */
    private static View style(Activity activity, View view) {
        View button;
        TextView tv;

        if (view == null) {
            button = activity.findViewById(R.id.socialShareLayout);
            tv = activity.findViewById(R.id.socialShareTv);
        } else {
            button = view.findViewById(R.id.socialShareLayout);
            tv = view.findViewById(R.id.socialShareTv);
        }

        return button;
    }

    private static void addClickEvent(final View button) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = button.getContext();
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType(MimeType);
                List<LabeledIntent> targetedShareIntents = new ArrayList<>();

                PackageManager pm = context.getPackageManager();

                // Flags 0 lists every activity that accepts a plain-text ACTION_SEND.
                List<ResolveInfo> resInfo = pm.queryIntentActivities(intent, 0);
                for (ResolveInfo ri : resInfo) {
                    String packageName = ri.activityInfo.packageName.toLowerCase();
                    // Matching uses the lowercased package name, so for example a package
                    // containing "Twitter" also passes.
                    if (packageName.contains(Facebook) || packageName.contains(Twitter)) {
                        Intent newIntent = new Intent();
                        newIntent.setPackage(packageName);
                        // The explicit component makes the chooser start exactly this activity,
                        // with the app URL as text.
                        newIntent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                        newIntent.setAction(Intent.ACTION_SEND);
                        newIntent.setType(MimeType);
                        newIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.app_url));
                        targetedShareIntents.add(new LabeledIntent(newIntent, packageName, ri.loadLabel(pm), ri.icon));

                        LogUtility.debug(SocialSharingBold.class.getSimpleName() + " --> Target  /  Package: " + packageName + " / Label: " + ri.loadLabel(pm));
                    }
                }

                // The first match becomes the chooser's main intent and is removed from the list
                // to avoid a duplicate entry. With no match, an empty Intent is passed instead.
                intent = targetedShareIntents.size() == 0 ? new Intent() : targetedShareIntents.remove(0);
                Intent chooserIntent = Intent.createChooser(intent, context.getString(R.string.social_sharing_title));
                // The matches left over are added as extra chooser entries, labelled and iconed
                // from their LabeledIntent.
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new LabeledIntent[]{}));
                context.startActivity(chooserIntent);
            }
        });
    }
}
