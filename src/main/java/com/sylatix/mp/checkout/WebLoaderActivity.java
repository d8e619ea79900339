/*
 * Opens the checkout URL in a Custom Tab. It falls back to an external browser when no suitable
 * provider is found or binding fails. onCreate picks a provider package, caching it in the static
 * ChromeTabsResolver.packageNameToUse, and binds CustomTabServiceConnection. onServiceConnected
 * then warms up, prefetches and launches the tab, and unbinds. The caller's ResultReceiver gets
 * code 0 when the page is about to open and 1 when no activity can show it. The activity closes
 * when it resumes after a pause, or at once when started with FROM_CALLBACK_KEY.
 */
package com.sylatix.mp.checkout;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

import java.util.ArrayList;
import java.util.List;

public final class WebLoaderActivity extends BaseActivity implements ServiceConnectionCallback
{

    private static final String TAG = WebLoaderActivity.class.getSimpleName();
    /**
     * Intent extra key; when it is true, onCreate finishes at once without opening anything.
     */
    public static final String FROM_CALLBACK_KEY = "FROM_CALLBACK_KEY";

    /**
     * The package name for the Custom Tabs provider we will connect to
     */
    private String packageName;

    private CustomTabsSession customTabsSession;

    /**
     * Client holding the connection to the provider.
     * Will be null while it's unbound.
     */
    private CustomTabsClient customTabsClient;

    /**
     * The connection that sits between the Service and this Activity
     */
    private CustomTabsServiceConnection serviceConnection;
    private String checkoutUrl;
    private ResultReceiver resultReceiver;

    private Context context;
    private boolean paused = false;

    /**
     * Returns null while no client is bound and drops any cached session; otherwise it creates one
     * session, with no callback, on first use and reuses it.
     */
    private CustomTabsSession getCustomTabsSession()
    {
        if(customTabsClient == null)
        {
            customTabsSession = null;
        }
        else if(customTabsSession == null)
        {
            // No CustomTabsCallback is passed
            customTabsSession = customTabsClient.newSession(null);
        }
        return customTabsSession;
    }

    /**
     * Code 0 is sent before startActivity, so when no activity can handle the URL the receiver
     * gets 0 and then 1, and the activity finishes. FLAG_ACTIVITY_NEW_TASK starts the browser in
     * its own task.
     */
    private void launchExternalBrowser()
    {
        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(checkoutUrl));
        launchBrowser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try
        {
            notifyResultReceiver();
            context.startActivity(launchBrowser);
        }
        catch(ActivityNotFoundException e)
        {
            resultReceiver.send(1, null);
            finish();
        }
    }

    private void notifyResultReceiver()
    {
        if(resultReceiver != null)
        {
            resultReceiver.send(0, null);
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        context = this;
        // Both values come from the launching intent, under "checkoutReceiverListener" and
        // "web_checkout".
        resultReceiver = getIntent().getParcelableExtra("checkoutReceiverListener");
        checkoutUrl = getIntent().getStringExtra("web_checkout");

        if(getIntent().getBooleanExtra(FROM_CALLBACK_KEY, false))
        {
            finish();
            return;
        }

        if(customTabsClient == null)
        {
            // A null cached package is recomputed on every launch; a non-null one is reused.
            if(TextUtils.isEmpty(packageName))
            {
                // Resolve once which installed Chrome build supports Custom Tabs for this url
                if(ChromeTabsResolver.packageNameToUse == null)
                {
                    PackageManager packageManager = context.getPackageManager();
                    // On API 23 and later, MATCH_ALL lists every handler of the URL, not just
                    // default-category ones.
                    List<ResolveInfo> resolvedActivities = packageManager.queryIntentActivities(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(checkoutUrl)),
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                                    PackageManager.MATCH_ALL : PackageManager.MATCH_DEFAULT_ONLY);
                    List<String> packagesSupportingCustomTabs = new ArrayList<>();
                    for(ResolveInfo info : resolvedActivities)
                    {
                        Intent serviceIntent = new Intent();
                        // Keeps only the handlers whose package also exposes the Custom Tabs
                        // service action.
                        serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
                        serviceIntent.setPackage(info.activityInfo.packageName);
                        if(packageManager.resolveService(serviceIntent, 0) != null)
                        {
                            packagesSupportingCustomTabs.add(info.activityInfo.packageName);
                        }
                    }
                    // The four listed packages are tried in order. Example: a device whose only
                    // provider is some other browser leaves the result null, so the URL opens in
                    // an external browser instead.
                    if(packagesSupportingCustomTabs.isEmpty())
                    {
                        ChromeTabsResolver.packageNameToUse = null;
                    }
                    else if(packagesSupportingCustomTabs.contains("com.android.chrome"))
                    {
                        ChromeTabsResolver.packageNameToUse = "com.android.chrome";
                    }
                    else if(packagesSupportingCustomTabs.contains("com.chrome.beta"))
                    {
                        ChromeTabsResolver.packageNameToUse = "com.chrome.beta";
                    }
                    else if(packagesSupportingCustomTabs.contains("com.chrome.dev"))
                    {
                        ChromeTabsResolver.packageNameToUse = "com.chrome.dev";
                    }
                    else if(packagesSupportingCustomTabs.contains("com.google.android.apps.chrome"))
                    {
                        ChromeTabsResolver.packageNameToUse = "com.google.android.apps.chrome";
                    }
                }
                packageName = ChromeTabsResolver.packageNameToUse;
                if(packageName == null)
                {
                    //fallback to an external browser
                    launchExternalBrowser();
                    return;
                }
            }

            serviceConnection = new CustomTabServiceConnection(this);
            // A false return means binding failed, so the external browser is used instead; on
            // success, the work continues in onServiceConnected.
            if(!CustomTabsClient.bindCustomTabsService(context, packageName, serviceConnection))
            {
                serviceConnection = null;
                //fallback to an external browser
                launchExternalBrowser();
            }
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The first resume after onCreate has paused false and keeps the activity; a resume after
        // the tab or browser covered it finishes the activity.
        if(paused)
        {
            finish();
        }
    }

    @Override
    public void onServiceConnected(final CustomTabsClient client)
    {
        // Warms up the provider with flags 0 before the session is made.
        customTabsClient = client;
        if(customTabsClient != null)
        {
            customTabsClient.warmup(0);
        }

        // The receiver gets code 0 before anything is launched.
        notifyResultReceiver();

        CustomTabsSession session = getCustomTabsSession();
        if(customTabsClient != null && session != null)
        {
            // Tells the provider that this URL is likely to be opened, so it can prepare the load.
            session.mayLaunchUrl(Uri.parse(checkoutUrl), null, null);
        }

        // getCustomTabsSession() returns the session cached just above, so the tab opens in that
        // session.
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder(getCustomTabsSession()).build();

        if(packageName == null)
        {
            launchExternalBrowser();
        }
        else
        {
            customTabsIntent.launchUrl(context, Uri.parse(checkoutUrl));
        }

        // Unbinds right after the launch and clears the client and session, so a later
        // getCustomTabsSession() returns null.
        if(serviceConnection != null)
        {
            context.unbindService(serviceConnection);
            customTabsClient = null;
            customTabsSession = null;
        }

    }

    @Override
    public void onServiceDisconnected()
    {
        // Losing the provider connection closes this activity.
        customTabsClient = null;
        finish();
    }

}
