/*
 * Wires a share control in a layout so that a click opens the system chooser listing only
 * installed apps whose package name contains "facebook" or "twitter", each preset to send the app
 * URL string as plain text. init finds the control and its label, applies the button font, then
 * attaches the listener, which queries installed apps at click time rather than at init.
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
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;

import java.util.ArrayList;
import java.util.List;

public class SocialSharing { 

  private static final String Facebook = "facebook";
  private static final String Twitter = "twitter";
  private static final String MimeType = "text/plain";

  public static View init(Activity activity) {
    return init(activity, null);
  }

  /**
   * With a null view the ids are searched in the activity's content, otherwise only inside view.
   * The returned control already has the click listener.
   */
  public static View init(Activity activity, View view) {
    View button = style(activity, view);
    addClickEvent(button);
    return button;
  }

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

    // Passing the current style keeps bold or italic while swapping in the button font.
    tv.setTypeface(FontUtil.getTypeface(activity, FontUtil.FontType.BUTTON_FONT), tv.getTypeface().getStyle());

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
          // The match uses the lowercased package name, so mixed-case names still qualify.
          if (packageName.contains(Facebook) || packageName.contains(Twitter)) {
            Intent newIntent = new Intent();
            newIntent.setPackage(packageName);
            // The explicit component makes the chooser launch exactly this activity.
            newIntent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
            newIntent.setAction(Intent.ACTION_SEND);
            newIntent.setType(MimeType);
            newIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.app_url));
            targetedShareIntents.add(new LabeledIntent(newIntent, packageName, ri.loadLabel(pm), ri.icon));

            LogUtility.debug(SocialSharing.class.getSimpleName() + " --> Target  /  Package: " + packageName + " / Label: " + ri.loadLabel(pm));
          }
        }

        // The chooser needs one main intent: the first match takes that role and is removed so it
        // is not listed twice. With no matches, an empty Intent stands in.
        intent = targetedShareIntents.size() == 0 ? new Intent() : targetedShareIntents.remove(0);
        Intent chooserIntent = Intent.createChooser(intent, context.getString(R.string.social_sharing_title));
        // The remaining matches become extra chooser entries, each shown with the label and icon
        // carried by its LabeledIntent.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new LabeledIntent[]{}));
        context.startActivity(chooserIntent);
      }
    });
  }
}
