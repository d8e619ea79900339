/*
 * Handles proximity intents for the SDK. onResume reads each delivered intent's action and uses it
 * to apply configuration, resolve NFC or scanned tag codes, cancel scans, run mapped events, or
 * handle beacon, fence, Wi-Fi and tag events. Object events are first reported to the server
 * through EventTask and then passed to processAction, which switches on the action type to show
 * the shared WebView, launch another app, download a vCard, configure Wi-Fi or forward a custom
 * action. Network work runs in AsyncTask subclasses whose onPostExecute either feeds back into
 * processAction or finishes the activity. Shared state lives in fields: the application context,
 * the one WebView built in onCreate, the NFC tag id and second NDEF record captured for
 * TagResolveTask, and the back-navigation flag. Most paths end in finish(); paths that return
 * early keep the activity open for a WebView, a pending task or a permission dialog.
 */
package com.rennetec.library;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.HttpAuthHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import org.apache.http.NameValuePair;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ProximityActivity extends Activity implements EventListener {
    /**
     * Resolves a tag code to a ServerTag off the main thread and hands the result to
     * TagFetcher.process. The fetcher is created only in onPreExecute, so the task must be started
     * through execute; calling fetchTag directly would find fetcher null.
     */
    protected class TagResolveTask extends AsyncTask {
        TagFetcher fetcher;
        Context context;
        /**
         * Passed through to TagFetcher.process and, when true, closes the activity right after
         * processing. Callers pass their as-notification flag here: true from mapped events, false
         * from NFC scans, and the intent extra for scan actions.
         */
        private final boolean finishAfter;
        private String lastCode = null;

        public TagResolveTask(Context ctx, boolean finish) {
            this.context = ctx;
            this.finishAfter = finish;
        }

        /**
         * Runs on the worker thread. Only the first argument is used as the code, and it is
         * remembered in lastCode.
         */
        protected ServerTag fetchTag(String... params) {
            this.lastCode = params[0];
            return fetcher.fetch(lastCode);
        }
        /**
         * Runs on the main thread. A null result closes the activity. Otherwise, if the last NFC
         * scan left a second record that NfcPayloadParser accepts and payload encryption is on,
         * the payload is decrypted with a key built from the tag id and the result is written to
         * the debug log. Decryption errors are caught so that tag processing still goes ahead.
         * Both branches then process the tag under a fresh random UUID.
         */
        protected void handleTag(ServerTag result) {
            if(result != null) {
                if(tagRecord != null && NfcPayloadParser.isPayloadRecord(tagRecord)) {
                    if (SdkConfig.payloadEncryption) {
                        try {
                            NfcPayloadParser parser = NfcPayloadParser.parse(ProximityActivity.this.tagRecord);
                            String payload = parser.getPayload();
                            // Bytes 0 to 6 are copied from tagUid in order, and byte 7 repeats
                            // tagUid[0]. A tag id shorter than seven bytes throws here; the catch
                            // below absorbs it and skips only the decryption step.
                            byte[] nfcTagUID = new byte[8];
                            nfcTagUID[0] = tagUid[0];
                            nfcTagUID[1] = tagUid[1];
                            nfcTagUID[2] = tagUid[2];
                            nfcTagUID[3] = tagUid[3];
                            nfcTagUID[4] = tagUid[4];
                            nfcTagUID[5] = tagUid[5];
                            nfcTagUID[6] = tagUid[6];
                            nfcTagUID[7] = tagUid[0];
                            PayloadDecryptor pd = new PayloadDecryptor(nfcTagUID, SdkConfig.payloadKey);
                            String decryptedPayload = pd.decrypt(payload);
                            if (SdkConfig.debug) Log.d("ProximitySDK", "Decrypted Payload: " + decryptedPayload);
                        }
                        catch (Exception e) {
                            if (SdkConfig.debug) Log.d("ProximitySDK", "onPostExecute Decrypt payload: " + e.getMessage());
                        }
                    }
                    // Each processed result gets a newly generated UUID that is not linked to any
                    // earlier event uuid.
                    UUID uuid = UUID.randomUUID();
                    fetcher.process(result, ProximityActivity.this, uuid.toString(), finishAfter);
                    if(finishAfter)finish();
                }
                else {
                    UUID uuid = UUID.randomUUID();
                    fetcher.process(result, ProximityActivity.this, uuid.toString(), finishAfter);
                    if(finishAfter)finish();
                }
            }
            else {
                ProximityActivity.this.finish();
            }
            super.onPostExecute(result);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // execute delivers its arguments as Object[]; element 0 must be the String code, as
            // runTagTask and onResume pass it.
            return this.fetchTag((String) params[0]);
        }

        @Override
        protected void onPostExecute(Object o) {
            this.handleTag((ServerTag)o);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The fetcher is built on the main thread before doInBackground runs. It uses the
            // application context captured in onCreate.
            this.fetcher = new TagFetcher(context, new ActionRequester(ProximityActivity.this.context));
        }
    }
    // Reports a proximity event to the server in the background
    private class EventTask extends AsyncTask {
        /**
         * The four values are captured at construction and sent unchanged. The Boolean result goes
         * only to the base onPostExecute, so a failed report has no visible effect.
         */
        private int eventId;
        private int eventType;
        private int objectId;
        private String uuid;

        EventTask(int eventId, int eventType, int objectId, String uuid) {
            this.uuid = uuid;
            this.eventId = eventId;
            this.eventType = eventType;
            this.objectId = objectId;
        }

        /**
         * Called from doInBackground with no arguments, so the network request runs on the worker
         * thread.
         */
        protected Boolean requestEvent(Void... params) {
            return new ActionRequester(ProximityActivity.this.context).sendEvent(eventId, eventType, objectId, uuid);
        }

        protected void handleEventResult(Boolean result) {
            super.onPostExecute(result);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return this.requestEvent();
        }

        @Override
        protected void onPostExecute(Object o) {
            this.handleEventResult((Boolean)o);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Downloads a contact's .vcf file into the Download folder of external storage and then opens
     * it with an ACTION_VIEW intent. The activity finishes after the attempt, whether the download
     * worked or not.
     */
    private class VCardDownloadTask extends AsyncTask {
        /**
         * Set only after the whole stream has been written and both streams closed. openVCard uses
         * it to decide whether to launch a viewer.
         */
        private boolean downloaded = false;
        private String contactId;
        private String filePath;

        protected Void downloadVCard(String... params) {
            contactId = params[0];
            try {
                // Download the vCard into the Download folder of the external storage
                String tmpFileName = "Download/" + contactId + ".vcf";
                // The file name is built from the contact id exactly as given, so the id alone
                // decides where the file lands before the check below.
                filePath = Environment.getExternalStorageDirectory() + "/" + tmpFileName;
                File downloadDir = new File(Environment.getExternalStorageDirectory(), "Download");
                // Canonical paths resolve any '..' segments in the id before the comparison. For
                // example, an id of '../x' resolves outside Download, fails the prefix test, and
                // the task returns without downloading, so downloaded stays false. The trailing
                // separator stops a sibling folder such as 'Downloads' from matching the prefix.
                String downloadDirPath = downloadDir.getCanonicalPath() + File.separator;
                if (!new File(filePath).getCanonicalPath().startsWith(downloadDirPath)) {
                    if (SdkConfig.debug) Log.e("ProximitySDK", "error: vCard path outside of Download folder");
                    return null;
                }
                URL url = new URL("http://www.vcards.example/vcards/" + contactId + ".vcf");
                // For an http URL, getContent yields an InputStream, and the cast relies on that.
                InputStream is = (InputStream) url.getContent();
                FileOutputStream fos = new FileOutputStream(filePath);
                byte[] data = new byte[1024];
                int count;
                // Copies in 1024-byte chunks. read returns -1 at end of stream, which ends the
                // loop.
                while ((count = is.read(data)) > 0) {
                    fos.write(data, 0, count);
                }
                fos.close();
                is.close();
                downloaded = true;
            } catch (Exception e) {
                // Any URL or I/O failure is only logged. downloaded stays false, and openVCard
                // then just closes the activity.
                if (SdkConfig.debug) Log.e("ProximitySDK", "error " + e);
            }
            return null;
        }

        protected void openVCard(Void result) {
            if (downloaded == true) {
                Intent i = new Intent();
                i.setAction(android.content.Intent.ACTION_VIEW);
                // The viewer receives a file: URI built from the absolute external-storage path.
                String vcardPath = "file:///" + filePath;
                i.setDataAndType(Uri.parse(vcardPath), "text/x-vcard");
                ProximityActivity.this.startActivity(i);
            }
            // Runs on both outcomes, so this task, not processAction, is what closes the activity
            // for contact actions.
            ProximityActivity.this.finish();
            super.onPostExecute(result);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return this.downloadVCard((String) params[0]);
        }

        @Override
        protected void onPostExecute(Object o) {
            this.openVCard((Void) o);
        }
    }

    /**
     * Application context, set in onCreate. Background tasks, managers and permission checks use
     * it instead of the activity itself.
     */
    protected Context context;

    public static Intent buildFacebookIntent(PackageManager packageManager, String url) {
        Uri uri;
        try {
            packageManager.getPackageInfo("com.facebook.katana", 0);
            uri = Uri.parse("fb://facewebmodal/f?href=" + url);
        }
        catch(PackageManager.NameNotFoundException e) {
            uri = Uri.parse(url);
        }
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    @NonNull
    private TagResolveTask createTagTask(Context applicationContext, boolean asNotification) {
        return new TagResolveTask(applicationContext, asNotification);
    }

    public ProximityManager proximityManager;
    /**
     * Assigned by the Wi-Fi action only when location permission and both Wi-Fi permissions are
     * granted. Otherwise it keeps whatever an earlier call set, which may be null.
     */
    private WifiManager wifiManager;
    /**
     * Id bytes of the last NDEF-discovered tag. TagResolveTask reads them to build the payload
     * decryption key.
     */
    private byte[] tagUid;
    /**
     * The single WebView created in onCreate. Every web action and the back-key handling reuse it.
     */
    private WebView webView;
    /**
     * Second record of the first NDEF message from an NFC scan, if there was one. It is never
     * cleared, so a later scan with only one record leaves the earlier value in place.
     */
    private NdefRecord tagRecord;

    /**
     * Report to the server the ProximityObject that we got lost of or entered proximity with
     */
    private void reportProximity(ProximityObject proximityObject, String uuid, int state, int eventId) {
        // eventType stays 0 for beacon states outside 1 to 4 and for any other object kind, such
        // as a ServerTag, and is still sent. For example, a fence with state 1 sends 20, and a
        // Wi-Fi network with state 2 sends 31.
        int eventType = 0;
        if(proximityObject instanceof Beacon) {
            // Events 10-13 for beacons
            if(state == 1) {
                eventType = 10;
            }
            if(state == 4) {
                eventType = 11;
            }
            if(state == 2) {
                eventType = 12;
            }
            if(state == 3) {
                eventType = 13;
            }
        }
        else if(proximityObject instanceof Fence) {
            // Geofence event types are 19 + state
            eventType = 19 + state;
        }
        else if(proximityObject instanceof WifiNetwork) {
            // Wifi network event types are 29 + state
            eventType = 29 + state;
        }
        // The report is queued on a background task, and callers go straight on to processAction
        // without waiting for it.
        sendEvent(proximityObject.getId(), uuid, eventType, eventId);
    }

    @Override
    public void sendEvent(int objectId, String uuid, int eventType, int eventId) {
        // Each call starts a new EventTask. The constructor takes eventId first, so the arguments
        // are reordered here.
        new EventTask(eventId, eventType, objectId, uuid).execute();
    }


    protected void runTagTask(Context context, boolean asNotification, String code) {
        TagResolveTask tagTask = createTagTask(context, asNotification);
        tagTask.execute(code);
    }

    /**
     * Used for action type 126. The source action's 'url' value is treated as the id of another
     * action, which is fetched in the background and then passed back to processAction on the main
     * thread with the original state and object. When the fetch returns null nothing more happens;
     * because type 126 returns without finishing, the activity stays open.
     */
    protected void runActionAsync(final Action sourceAction, final String state, final Serializable proximityObject) {
        new AsyncTask<Action, Void, Action>() {
            @Override
            protected Action doInBackground(Action[] params) {
                String id = params[0].getValue("url");
                ActionRequester requester = new ActionRequester(ProximityActivity.this.context);
                Action fetched = requester.fetchAction(id);
                return fetched;
            }

            @Override
            protected void onPostExecute(Action action) {
                super.onPostExecute(sourceAction);
                if(action != null) {
                    processAction(state, proximityObject, action);
                }
            }

        }.execute(sourceAction, null);
    }

    /**
     * Looks up the actions mapped to an event id and runs each one in list order. When SdkConfig
     * has no API key, the stored runtime configuration is applied first so the mapper and later
     * requests can use it. A null store leaves the configuration unchanged.
     */
    protected void processMappedEvent(String eventId) {
        if(SdkConfig.apiKey.isEmpty()) {
            HashMap<String, String> storeValues = ConfigStore.load(context);
            if (storeValues != null) {
                ConfigManager.getInstance().apply(storeValues);
            }
        }
        EventMapper mapper = EventMapper.getInstance(context);
        ArrayList<MappedEvent> mappedEvents = mapper.getMappedEvents(context, eventId);
        if (mappedEvents.size() > 0) {
            for (int i = 0; i < mappedEvents.size(); i++) {
                MappedEvent mappedEvent = mappedEvents.get(i);
                String value = mappedEvent.getValue(context, "tag_id");
                int action;
                action = mappedEvent.getAction();
                // Action 1 resolves the mapped tag with finishAfter true, so the activity closes
                // once the tag is processed. Action 2 cancels a pending scan for that tag. Any
                // other value is skipped.
                switch (action) {
                    case 1:
                        if (SdkConfig.debug)
                            Logger.debug(context, "ProximitySDK", "processMappedEvent: " + eventId + " processing event for tag: " + value);
                        this.runTagTask(context, true, value);
                        break;
                    case 2:
                        if (SdkConfig.debug)
                            Logger.debug(context, "ProximitySDK", "processMappedEvent: " + eventId + " cancelling for tag: " + value);
                        ScanCanceller canceller = ScanCanceller.getInstance(context);
                        canceller.cancel(context, value);
                        break;
                }
            }

        } else {
            // Unlike the per-event messages above, this line is logged whether or not debug is on.
            Logger.debug(context, "ProximitySDK", "processMappedEvent: nothing to process for event " + eventId);

        }
    }

    /**
     * Turns one server action into a user-visible step based on its type. Cases that break reach
     * the finish() at the end, so the activity closes right after handing off to another app.
     * Cases that return leave it open, because a WebView is now showing, a background task will
     * finish it later, or (for the default) the type is not handled.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void processAction(final String state, final Object proximityObject, final Action action) {
        if (SdkConfig.debug) Log.d("ProximitySDK", "processAction: type: "+action.getType());

        switch (action.getType()) {
            // The real action is fetched from the url first and processed afterwards.
            case 126:
                // The object must be Serializable here or the cast throws. runActionAsync keeps it
                // for the later processAction call.
                this.runActionAsync(action, state, (Serializable) proximityObject);
                return;
            // This action opens an web view to a url we expect from the backend.
            case 0:
            case 12:
            {
                String url = action.getValue("url");
                if (SdkConfig.debug) Log.d("ProximitySDK", "processAction: url: "+url);
                boolean sendSw = Boolean.parseBoolean(action.getValue("includeSWInfo"));
                // An invalid URL closes the activity instead of leaving a blank screen.
                if (UrlValidator.isValid(url)) {
                    this.setContentView(webView);
                    webView.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            // A navigation to the SDK's own close URL (the configured scheme
                            // followed by '://close') closes the activity. Returning false for any
                            // other URL lets the WebView load it itself, so those pages stay in
                            // its back history.
                            if (url.startsWith(SdkConfig.urlScheme + "://close")) {
                                ProximityActivity.this.finish();
                                return true;
                            }
                            return false;
                        }

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                            // evaluateJavascript exists only from API 19, so older devices skip
                            // the script injection. The script is rebuilt and run after every page
                            // that finishes loading, not just the first.
                            if (sendSw && android.os.Build.VERSION.SDK_INT >= 19) {
                                ScriptBuilder sb = new ScriptBuilder(ProximityActivity.this.context);
                                String script = sb.build();
                                view.evaluateJavascript(script, null);
                            }
                        }
                    });
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.loadUrl(url);
                } else {
                    finish();
                }
                return;
            }
            // This action actually opens an activity in another app to view a resource located at the Internet
            case 1: {
                if (SdkConfig.debug) Log.d("ProximitySDK", "processAction: uri: "+action.getValue("uri"));
                // The uri value goes to the system unchanged, and whichever app handles
                // ACTION_VIEW for it opens. If no app can, startActivity throws
                // ActivityNotFoundException and finish() is skipped.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                String uri = action.getValue("uri");
                intent.setData(Uri.parse(uri));
                startActivity(intent);
                break;
            }
            case 2: {
                Intent browser;
                if (SdkConfig.debug) Log.d("ProximitySDK", "processAction: number: "+action.getValue("number"));
                // ACTION_DIAL only opens the dialer with the number filled in; it does not place
                // the call.
                browser = new Intent(Intent.ACTION_DIAL);
                String uri = "tel:" + action.getValue("number");
                browser.setData(Uri.parse(uri));
                startActivity(browser);
                break;
            }
            case 13: {
                if (SdkConfig.debug) Log.d("ProximitySDK", "processAction: name: "+action.getValue("name"));
                Intent i;
                try {
                    // The app-specific URI is tried first. If startActivity throws because nothing
                    // handles it, the web profile URL is opened instead. Both paths break to
                    // finish().
                    i = new Intent(Intent.ACTION_VIEW,Uri.parse("twitter://user?screen_name="+action.getValue("name")));
                    i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    startActivity(i);
                    break;
                } catch (Exception e) {
                    i = new Intent(Intent.ACTION_VIEW,Uri.parse("https://twitter.com/#!/"+action.getValue("name")));
                    startActivity(i);
                    break;
                }
            }
            case 10: {
                Intent i;
                if (SdkConfig.debug) Log.d("ProximitySDK", "processAction: id: "+action.getValue("id"));
                // The id value is appended to the public profile URL, which buildFacebookIntent
                // may rewrap for the installed app.
                i = buildFacebookIntent(context.getPackageManager(), "https://www.facebook.com/"+action.getValue("id"));
                startActivity(i);
                break;
            }
            case 14: {
                Intent i;
                String yo_id = action.getValue("id");
                if (SdkConfig.debug) Log.d("ProximitySDK", "processAction: id: "+action.getValue("id"));
                try {
                    // Same fallback pattern as the profile case: the app URI first, then the watch
                    // page on the web if no app handles it.
                    i = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + yo_id));
                    startActivity(i);
                    break;
                } catch (ActivityNotFoundException ex) {
                    i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + yo_id));
                    startActivity(i);
                    break;
                }
            }
            case 5: {
                String to = action.getValue("to");
                String cc = action.getValue("cc");
                // Missing recipients become empty strings, so EXTRA_EMAIL and EXTRA_CC always
                // carry one-element arrays. The subject and message may stay null.
                if( cc == null ) {
                    cc = "";
                }
                if( to == null ) {
                    to = "";
                }
                if (SdkConfig.debug) Log.d("ProximitySDK", "processAction: to: "+action.getValue("to"));
                String subject     = action.getValue("subject");
                String emailText   = action.getValue("message");
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("vnd.android.cursor.item/email");
                sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
                sendIntent.putExtra(Intent.EXTRA_CC, new String[]{cc});
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                sendIntent.putExtra(Intent.EXTRA_TEXT, emailText);
                startActivity(sendIntent);
                break;
            }
            case 11: {
                if (SdkConfig.debug) Log.d("ProximitySDK", "processAction: venue: "+action.getValue("venue"));
                String venue = action.getValue("venue");
                // This case returns rather than breaks, so the activity stays open behind the
                // launched app.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://m.foursquare.com/venue/" + venue));
                startActivity(intent);
                return;
            }
            case 3: {
                if (SdkConfig.debug) Log.d("ProximitySDK", "processAction: number: "+action.getValue("number"));
                Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                // sms: with the number opens a messaging app. The action's 'subject' value becomes
                // the message text through the sms_body extra.
                sendIntent.setData(Uri.parse("sms:" + action.getValue("number")));
                sendIntent.putExtra("sms_body", action.getValue("subject"));
                startActivity(sendIntent);
                break;
            }
            case 16:
            {
                String html = action.getValue("def_page");
                boolean sendSw = Boolean.parseBoolean(action.getValue("includeSWInfo"));
                if (SdkConfig.debug) Log.d("ProximitySDK", "processAction: def_page: "+action.getValue("def_page"));
                // Only content longer than one character is shown; anything shorter breaks to
                // finish().
                if (html.length() > 1) {
                    this.setContentView(webView);
                    webView.getSettings().setJavaScriptEnabled(true);

                    // Captured so the inner client classes can reach the activity for progress
                    // updates and toasts.
                    final ProximityActivity activity = this;
                    webView.setWebChromeClient(new WebChromeClient() {
                        public void onProgressChanged(WebView view, int progress) {
                            activity.setProgress(progress * 1000);
                        }
                    });

                    webView.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                            if (sendSw && android.os.Build.VERSION.SDK_INT >= 19) {
                                ScriptBuilder sb = new ScriptBuilder(ProximityActivity.this.context);
                                String script = sb.build();
                                view.evaluateJavascript(script, null);
                            }
                        }

                        @SuppressWarnings("deprecation")
                        @Override
                        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                            // Both onReceivedError overloads show the same toast; the system calls
                            // the newer one on API 23 and later.
                            Toast.makeText(activity, "Oh no! " + description, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        @RequiresApi(android.os.Build.VERSION_CODES.M)
                        public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                            Toast.makeText(activity, "Oh no! " + rerr.getDescription().toString(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                            super.onReceivedHttpAuthRequest(view, handler, host, realm);
                        }

                        @Override
                        public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
                            super.onReceivedLoginRequest(view, realm, account, args);
                        }
                        // This handler loads every link followed from the inline page and clears
                        // webBackAllowed, so from then on the back key closes the activity instead
                        // of walking the WebView history. The close URL is checked first and still
                        // finishes the activity.
                        public boolean shouldOverrideUrlLoading(WebView wv, String url) {
                            if (url.startsWith(SdkConfig.urlScheme+"://close")) {
                                ProximityActivity.this.finish();
                                return true;
                            }
                            webBackAllowed = false;
                            wv.loadUrl(url);
                            return true;
                        }
                    });
                    // The base URL lets relative links and resources in the HTML resolve against
                    // SdkConfig.baseUrl. 'about:blank' is recorded as the history URL of the
                    // inline page.
                    webView.loadDataWithBaseURL(SdkConfig.baseUrl, html, "text/html", "UTF-8", "about:blank" );
                    return;
                }
                break;
            }
            case 6: {
                if (SdkConfig.debug) Log.d("ProximitySDK", "processAction: contact_id: "+action.getValue("contact_id"));
                VCardDownloadTask downloadTask = new VCardDownloadTask();
                // The download task finishes the activity itself, so this case returns.
                downloadTask.execute(action.getValue("contact_id"));
                return;
            }
            case 8: {
                // The Wi-Fi manager is fetched only when all three permissions are held. Without
                // them the block below is skipped, unless an earlier call left wifiManager set.
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(context, Manifest.permission.CHANGE_WIFI_STATE) == PackageManager.PERMISSION_GRANTED) {
                    wifiManager = (WifiManager) this.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                }

                if( wifiManager != null ) {
                    String wifiSsid = action.getValue("ssid");
                    String wifiPassword = action.getValue("password");
                    String wifiSecurity = action.getValue("security");
                    boolean wifiExists = false;
                    if (SdkConfig.debug) Log.d("ProximitySDK", "processAction: ssid: "+action.getValue("ssid"));
                    // Saved networks whose SSID equals the value are updated in place with the
                    // password as a quoted pre-shared key. Any such match means no new network is
                    // added.
                    List<WifiConfiguration> list = wifiManager.getConfiguredNetworks();
                    for (WifiConfiguration i : list) {
                        if (i.SSID.equals(wifiSsid)) {
                            i.SSID = wifiSsid;
                            i.preSharedKey = "\"" + wifiPassword + "\"";
                            wifiManager.updateNetwork(i);
                            wifiExists = true;
                        }
                    }
                    // A new network gets its SSID wrapped in quotes. A security value that parses
                    // to a nonzero integer selects the first branch, which also turns Wi-Fi on,
                    // saves the configuration and connects. A null, empty or '0' value selects the
                    // WPA-PSK branch. A non-numeric value makes Integer.valueOf throw
                    // NumberFormatException.
                    if (!wifiExists) {
                        WifiConfiguration conf = new WifiConfiguration();
                        conf.SSID = wifiSsid;

                        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
                        WifiConfiguration wifiConfig = new WifiConfiguration();
                        wifiConfig.SSID = String.format("\"%s\"", wifiSsid);
                        wifiConfig.hiddenSSID = true;
                        // Both key strings are the password wrapped in double quotes; for example,
                        // abc becomes "abc" including the quote marks.
                        String wpaPassword = "\"" + wifiPassword + "\"";
                        String wepPassword = wpaPassword;
                        if (wifiSecurity != null && !wifiSecurity.equals("") && Integer.valueOf(wifiSecurity) != 0) {
                            wifiConfig.status = WifiConfiguration.Status.DISABLED;
                            wifiConfig.priority = 40;
                            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                            wifiConfig.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
                            wifiConfig.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
                            wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
                            wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
                            wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
                            wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
                            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
                            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
                            String keyWep = wepPassword;
                            wifiConfig.wepKeys[0] = keyWep;
                            wifiConfig.wepTxKeyIndex = 0;
                            final WifiManager manager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                            manager.setWifiEnabled(true);
                            // addNetwork returns -1 when it fails. enableNetwork with true also
                            // asks the system to connect to this network in preference to the
                            // others.
                            int netId = wifiManager.addNetwork(wifiConfig);
                            if (SdkConfig.debug) Log.d("ProximitySDK", "add Network returned " + netId);
                            boolean saved = wifiManager.saveConfiguration();
                            if (SdkConfig.debug) Log.d("ProximitySDK", "saveConfiguration returned " + saved);
                            boolean enabled = wifiManager.enableNetwork(netId, true);
                            if (SdkConfig.debug) Log.d("ProximitySDK", "enableNetwork returned " + enabled);
                        } else {
                            wifiConfig.preSharedKey = wpaPassword;
                            wifiConfig.status = WifiConfiguration.Status.ENABLED;
                            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
                            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
                            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
                            wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
                            wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
                            wifiConfig.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
                            int netId = wifiManager.addNetwork(wifiConfig);
                            if (SdkConfig.debug) Log.d("ProximitySDK", "add Network returned " + netId);
                            boolean enabled = wifiManager.enableNetwork(netId, true);
                            if (SdkConfig.debug) Log.d("ProximitySDK", "enableNetwork returned " + enabled);
                        }
                    }
                }
                break;
            }
            case 9: {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The 'android' value is treated as a package name.
                String playstore = action.getValue("android");
                if (SdkConfig.debug) Log.d("ProximitySDK", "processAction: name: "+action.getValue("android"));
                // When the target package is this app, no store page is opened. A local
                // 'application-launch-action' broadcast carries the state and action to the host
                // app instead.
                if (playstore.equals(getPackageName())) {
                    Intent i = new Intent("application-launch-action");
                    i.putExtra("state", state);
                    i.putExtra("action", action);
                    LocalBroadcastManager.getInstance(this).sendBroadcast(i);
                }
                else {
                    // The referrer has the form type_id. For example, a beacon with id 42 gives
                    // referrer=beacon_42; an object of any other kind gives unknown_unknown.
                    String type = "unknown";
                    String id = "unknown";
                    if (proximityObject instanceof Beacon) {
                        type = "beacon";
                        id = String.valueOf(((Beacon) proximityObject).getId());
                    } else if (proximityObject instanceof Fence) {
                        type = "geofence";
                        id = String.valueOf(((Fence) proximityObject).getId());
                    } else if (proximityObject instanceof ServerTag) {
                        type = "tag";
                        id = String.valueOf(((ServerTag) proximityObject).getUnique_chars());
                    } else if (proximityObject instanceof WifiNetwork) {
                        type = "wifi";
                        id = String.valueOf(((WifiNetwork) proximityObject).getId());
                    }

                    intent.setData(Uri.parse("market://details?id=" + playstore + "&referrer=" + type + "_" + id));
                    startActivity(intent);
                }
                // Returning here, rather than breaking, leaves the activity open after the store
                // or broadcast step.
                return;
            }
            case 127: {
                Intent i;
                Class activity = null;
                // A configured class name sends the action to that activity with an explicit
                // intent. An empty name, or a class that cannot be loaded, falls back to a local
                // broadcast below.
                if(!SdkConfig.customActionActivity.equals("")) {
                    try {
                        activity = Class.forName(SdkConfig.customActionActivity);
                    }
                    catch (ClassNotFoundException e) {
                        if (SdkConfig.debug) Log.e("ProximitySDK", "custom action target activity: " + e.getMessage());
                    }
                }
                if( activity != null ) {
                    // Every property of the object is copied as a string extra, and 'state' and
                    // 'action' are added last, so a property with either name is overwritten.
                    // Objects of any other type break out of the switch, and the activity simply
                    // closes.
                    if (proximityObject instanceof Beacon) {
                        Beacon beacon = (Beacon) proximityObject;
                        i = new Intent(this.getApplicationContext(), activity);
                        // With NO_HISTORY, the launched activity is dropped from the back stack
                        // once the user leaves it.
                        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        i.setAction("custom-proximity-action");
                        i.putExtra("object_type", "beacon");
                        ArrayList<NameValuePair> beaconProperties = beacon.getBeaconProperties();
                        Iterator it = beaconProperties.iterator();
                        while (it.hasNext()) {
                            NameValuePair property = (NameValuePair) it.next();
                            i.putExtra(property.getName(), property.getValue());
                        }
                    } else if (proximityObject instanceof ServerTag) {
                        ServerTag tag = (ServerTag) proximityObject;
                        i = new Intent(this.getApplicationContext(), activity);
                        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        i.setAction("custom-proximity-action");
                        i.putExtra("object_type", "tag");
                        ArrayList<NameValuePair> tagProperties = tag.getTagProperties();
                        Iterator it = tagProperties.iterator();
                        while (it.hasNext()) {
                            NameValuePair property = (NameValuePair) it.next();
                            i.putExtra(property.getName(), property.getValue());
                        }
                    } else if (proximityObject instanceof Fence) {
                        Fence fence = (Fence) proximityObject;
                        i = new Intent(this.getApplicationContext(), activity);
                        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        i.setAction("custom-proximity-action");
                        i.putExtra("object_type", "fence");
                        ArrayList<NameValuePair> fenceProperties = fence.getFenceProperties();
                        Iterator it = fenceProperties.iterator();
                        while (it.hasNext()) {
                            NameValuePair property = (NameValuePair) it.next();
                            i.putExtra(property.getName(), property.getValue());
                        }
                    } else if (proximityObject instanceof WifiNetwork) {
                        WifiNetwork wifiNetwork = (WifiNetwork) proximityObject;
                        i = new Intent(this.getApplicationContext(), activity);
                        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        i.setAction("custom-proximity-action");
                        i.putExtra("object_type", "wifi");
                        ArrayList<NameValuePair> wifiProperties = wifiNetwork.getWifiProperties();
                        Iterator it = wifiProperties.iterator();
                        while (it.hasNext()) {
                            NameValuePair property = (NameValuePair) it.next();
                            i.putExtra(property.getName(), property.getValue());
                        }
                    } else {
                        break;
                    }

                    i.putExtra("state", state);
                    i.putExtra("action", action);
                    startActivity(i);
                }
                else {
                    // Builds the same extras, but sends them through LocalBroadcastManager. Only
                    // receivers registered inside this app for 'custom-proximity-action' get them.
                    if (proximityObject instanceof Beacon) {
                        Beacon beacon = (Beacon) proximityObject;
                        i = new Intent("custom-proximity-action");
                        i.putExtra("object_type", "beacon");
                        ArrayList<NameValuePair> beaconProperties = beacon.getBeaconProperties();
                        Iterator it = beaconProperties.iterator();
                        while (it.hasNext()) {
                            NameValuePair property = (NameValuePair) it.next();
                            i.putExtra(property.getName(), property.getValue());
                        }
                    } else if (proximityObject instanceof ServerTag) {
                        ServerTag tag = (ServerTag) proximityObject;
                        i = new Intent("custom-proximity-action");
                        i.putExtra("object_type", "tag");
                        ArrayList<NameValuePair> tagProperties = tag.getTagProperties();
                        Iterator it = tagProperties.iterator();
                        while (it.hasNext()) {
                            NameValuePair property = (NameValuePair) it.next();
                            i.putExtra(property.getName(), property.getValue());
                        }
                    } else if (proximityObject instanceof Fence) {
                        Fence fence = (Fence) proximityObject;
                        i = new Intent("custom-proximity-action");
                        i.putExtra("object_type", "fence");
                        ArrayList<NameValuePair> fenceProperties = fence.getFenceProperties();
                        Iterator it = fenceProperties.iterator();
                        while (it.hasNext()) {
                            NameValuePair property = (NameValuePair) it.next();
                            i.putExtra(property.getName(), property.getValue());
                        }
                    } else if (proximityObject instanceof WifiNetwork) {
                        WifiNetwork wifiNetwork = (WifiNetwork) proximityObject;
                        i = new Intent("custom-proximity-action");
                        i.putExtra("object_type", "wifi");
                        ArrayList<NameValuePair> wifiProperties = wifiNetwork.getWifiProperties();
                        Iterator it = wifiProperties.iterator();
                        while (it.hasNext()) {
                            NameValuePair property = (NameValuePair) it.next();
                            i.putExtra(property.getName(), property.getValue());
                        }
                    } else {
                        break;
                    }
                    i.putExtra("state", state);
                    i.putExtra("action", action);
                    LocalBroadcastManager.getInstance(this).sendBroadcast(i);
                }
                break;
            }
            // Other action types are ignored and the activity stays open.
            default: {
                return;
            }
        }
        // Reached by every case that breaks, including the ones that found nothing to do, such as
        // a missing Wi-Fi manager or short inline HTML.
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // WebView remote content debugging is switched on for the whole process when configured;
        // the setting exists only from KitKat on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (SdkConfig.isWebDebuggingEnabled()) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }

        // The WebView is created before any intent is handled so processAction can show it. The
        // DOM storage, database and app cache settings apply to every page it later loads.
        webView = new WebView(this);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);

        this.context = this.getApplicationContext();
        this.proximityManager = new ProximityManager(context);
        // Routes the launch intent through onNewIntent so first launches and later intents are
        // stored the same way. onResume, which runs after onCreate, then handles it.
        onNewIntent(getIntent());
    }

    /**
     * Starts true and is cleared by the inline-HTML WebView once it loads a followed link. Nothing
     * sets it back for this activity instance.
     */
    private boolean webBackAllowed = true;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed. It steps back in WebView history when that is allowed and
        // possible, and otherwise closes the activity. Other keys get the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (webBackAllowed && webView.canGoBack()) {
                        webView.goBack();
                    }
                    else {
                        ProximityActivity.this.finish();
                    }
                    return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Stores the new intent so the following onResume handles it. Without this, onResume would
        // read the previous intent, which it has already cleared to null.
        setIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (SdkConfig.debug) Log.d("ProximitySDK", "onRequestPermissionsResult: ");

        // 99 is the request code used by the permission flow in onResume. The loop finds fine
        // location's position in permissions, reads the grant result at the same index, reports it
        // through ProximityControl and closes the activity. If fine location is not among the
        // permissions, as with empty arrays, the activity stays open.
        if (requestCode == 99) {
            int i = 0;
            for (String permission : permissions) {
                if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    int permissionResult = grantResults[i];
                    if (SdkConfig.debug) Log.d("ProximitySDK", "onRequestPermissionsResult: Location fine permission: " + permissionResult);
                    if (permissionResult == PackageManager.PERMISSION_GRANTED) {
                        ProximityControl.setPermissionRequestResult(this, true);
                    }
                    else {
                        ProximityControl.setPermissionRequestResult(this, false);
                    }
                    finish();
                    return;
                }

                i++;
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The intent is taken and then cleared before handling. A later onResume, for example
        // after returning from a launched app, therefore sees null and does nothing.
        Intent intent = getIntent();
        // Same intent shouldn't be handled repeatedly.
        this.setIntent(null);
        if(intent != null) {
            try {
                // Launcher intents and intents with no action need no handling and leave the
                // activity open.
                if (intent.getAction() == null || intent.getAction().equals(Intent.ACTION_MAIN)) {
                    return;
                }
                // The configuration extra is either a HashMap, applied through applyConfig, or
                // something else. In that case an optional clearValues flag wipes the stored
                // config, and an optional configValues array is read as alternating keys and
                // values. The branch then goes on to finish().
                if (intent.getAction().equals("proximity-service-configuration")) {
                    if (SdkConfig.debug) Log.i("ProximitySDK", "Config Command received");
                    Serializable values = intent.getSerializableExtra("proximity-service-configuration");
                    if (values instanceof HashMap) {
                        this.applyConfig((HashMap) values);
                    } else {
                        Logger.warn(this.context, "ProximitySDK", "PROXIMITY_SERVICE_CONFIGURATION: Not hashmap.");
                        if (intent.getBooleanExtra("clearValues", false)) {
                            Logger.warn(this.context, "ProximitySDK", "Clearing runtime config.");
                            ConfigStore.clear(this.context);
                        }
                        String[] configValues = intent.getStringArrayExtra("configValues");
                        if (configValues != null) {
                            // Pairs are taken two at a time; for example, [API_KEY, k, DEBUG_LOG,
                            // true] becomes {API_KEY=k, DEBUG_LOG=true}. An odd-length array is
                            // rejected with a warning, and nothing is saved.
                            if (configValues.length % 2 == 0) {
                                HashMap map = new HashMap();
                                for (int i = 0; i < configValues.length; i += 2) {
                                    map.put(configValues[i], configValues[i + 1]);
                                }
                                ConfigStore.save(this.context, map);
                                ConfigManager.getInstance().apply(ConfigStore.load(this.context));
                            } else {
                                Logger.warn(this.context, "ProximitySDK", "Unmatched key/value combination");
                            }
                        }
                    }
                }
                else if (intent.getAction().equals(NfcAdapter.ACTION_NDEF_DISCOVERED)) {
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1) {
                        // The tag extra must be present, or getId throws and the intent is dropped
                        // in the catch below. Only the first message is used: its first record is
                        // the URI record, and an optional second record is kept in tagRecord for
                        // payload decryption.
                        this.tagUid = ((Tag) intent.getParcelableExtra("android.nfc.extra.TAG")).getId();
                        NdefMessage[] ndefMessages = this.getNdefMessages(intent);
                        if (ndefMessages.length < 1) {
                            return;
                        }
                        NdefMessage message = ndefMessages[0];
                        NdefRecord[] ndefRecords = message.getRecords();
                        NdefRecord nfcRecord = ndefRecords[0];
                        if (ndefRecords.length > 1) {
                            tagRecord = ndefRecords[1];
                        }
                        if (NfcTagParser.isUriRecord(nfcRecord)) {
                            NfcTagParser parser = NfcTagParser.parse(nfcRecord);
                            Uri uri = parser.getUri();
                            // The last path segment of the tag URI is the code; a URI ending in
                            // /t/AB12 gives AB12. The task is created with finishAfter false, and
                            // returning keeps the activity open while the code is resolved.
                            String regularTag = uri.getLastPathSegment();
                            String[] tags = {regularTag};
                            TagResolveTask tagTask = createTagTask(context, false);
                            tagTask.execute(tags);
                        }
                        return;
                    }
                    else {
                        // On older devices this branch falls through to finish().
                        Logger.warn(context, "ProximitySDK", "NFC requires GINGERBREAD_MR1 or higher.");
                    }
                }
                else if (intent.getAction().equals("application-scan-action")) {
                    if(intent.hasExtra("code")) {
                        String code = intent.getStringExtra("code");
                        String[] arr = { code };
                        // The as-notification extra becomes finishAfter. Either way, this branch
                        // reaches finish() right after starting the task, while the task carries
                        // on by itself.
                        TagResolveTask task = createTagTask(context, intent.getBooleanExtra("as-notification", false));
                        task.execute(arr);
                    }
                }
                else if(intent.getAction().equals("application-cancel-scan-action")) {
                    if(intent.hasExtra("code")) {
                        String code = intent.getStringExtra("code");
                        ScanCanceller canceller = ScanCanceller.getInstance(this.context);
                        canceller.cancel(this.context, code);
                    }
                } else if(intent.getAction().equals("application-mapped-event-action")) {
                    if(intent.hasExtra("eventId")) {
                        String eventId = intent.getStringExtra("eventId");
                        this.processMappedEvent(eventId);
                    }
                }
                else if (intent.getAction().equals("beacon")) {
                    // For each object kind, the object, uuid and state come from extras, and state
                    // defaults to 1. The object is reported and its action processed only when an
                    // Event extra is present. Otherwise nothing happens, and because the branch
                    // returns, the activity stays open.
                    if (SdkConfig.debug) Log.d("ProximitySDK", "onResume: got intent beacon Action:");
                    com.rennetec.library.Beacon object = (Beacon)intent.getSerializableExtra("com.smartwhere.proximity.Beacon");
                    String uuid = intent.getStringExtra("uuid");
                    int state = intent.getIntExtra("state", 1);
                    if (intent.hasExtra("com.smartwhere.proximity.Event")) {
                        Event event = (Event) intent.getSerializableExtra("com.smartwhere.proximity.Event");
                        reportProximity(object, uuid, state, event.getId());
                        com.rennetec.library.Action action = event.getAction();
                        String newState = String.valueOf(state);
                        this.processAction(newState, object, action);
                    } else {
                        if (SdkConfig.debug) Log.d("ProximitySDK", "onResume: intent doesn't contain the event");
                    }
                    return;
                } else if (intent.getAction().equals("wifinetwork")) {
                    // Same handling as the beacon branch, applied to a Wi-Fi network object.
                    if (SdkConfig.debug) Log.d("ProximitySDK", "onResume: got intent wifinetwork Action:");
                    com.rennetec.library.WifiNetwork object = (WifiNetwork)intent.getSerializableExtra("com.smartwhere.proximity.WifiNetwork");
                    String uuid = intent.getStringExtra("uuid");
                    int state = intent.getIntExtra("state", 1);
                    if (intent.hasExtra("com.smartwhere.proximity.Event")) {
                        Event event = (Event) intent.getSerializableExtra("com.smartwhere.proximity.Event");
                        reportProximity(object, uuid, state, event.getId());
                        com.rennetec.library.Action action = event.getAction();
                        String newState = String.valueOf(state);
                        this.processAction(newState, object, action);
                    } else {
                        if (SdkConfig.debug) Log.d("ProximitySDK", "onResume: intent doesn't contain the event");
                    }
                    return;
                } else if (intent.getAction().equals("fence")) {
                    // Same handling as the beacon branch, applied to a fence object.
                    if (SdkConfig.debug) Log.d("ProximitySDK", "onResume: got intent fence Action:");
                    com.rennetec.library.Fence object = (Fence)intent.getSerializableExtra("com.smartwhere.proximity.Fence");
                    String uuid = intent.getStringExtra("uuid");
                    int state = intent.getIntExtra("state", 1);
                    if (intent.hasExtra("com.smartwhere.proximity.Event")) {
                        Event event = (Event) intent.getSerializableExtra("com.smartwhere.proximity.Event");
                        reportProximity(object, uuid, state, event.getId());
                        com.rennetec.library.Action action = event.getAction();
                        String newState = String.valueOf(state);
                        this.processAction(newState, object, action);
                    } else {
                        if (SdkConfig.debug) Log.d("ProximitySDK", "onResume: intent doesn't contain the event");
                    }
                    return;
                } else if (intent.getAction().equals("tag")) {
                    // Same handling as the beacon branch, applied to a server tag object.
                    if(SdkConfig.debug) Log.d("ProximitySDK", "onResume: got intent tag Action:");
                    com.rennetec.library.ServerTag object = (ServerTag) intent.getSerializableExtra("com.smartwhere.proximity.ServerTag");
                    String uuid = intent.getStringExtra("uuid");
                    int state = intent.getIntExtra("state", 1);
                    if(intent.hasExtra("com.smartwhere.proximity.Event")) {
                        Event event = (Event) intent.getSerializableExtra("com.smartwhere.proximity.Event");
                        reportProximity(object, uuid, state, event.getId());
                        com.rennetec.library.Action action = event.getAction();
                        String newState = String.valueOf(state);
                        this.processAction(newState, object, action);
                    }
                    else {
                        if(SdkConfig.debug) Log.d("ProximitySDK", "onResume: tag intent doesn't contain the event");
                    }
                    return;
                }
                else if (intent.getAction().equals("proximity-notification")) {
                    if (SdkConfig.debug) Log.d("ProximitySDK", "onResume: got intent proximity notification");
                    // The notification bundles the object, state, UUID and event. They are
                    // reported and processed the same way as in the object branches, with the
                    // object cast to ProximityObject for reporting.
                    ProximityNotification notification = (ProximityNotification) intent.getSerializableExtra("proximityNotification");
                    Event event = (Event) notification.getEvent();
                    reportProximity((ProximityObject)(notification.getProximityObject()), notification.getUUID().toString(), notification.getState(), event.getId());
                    this.processAction(String.valueOf(notification.getState()), notification.getProximityObject(), ((Event) notification.getEvent()).getAction());
                    return;
                }
                else if (intent.getAction().equals("proximity-permission-request")) {
                    // finish stays true unless a permission dialog is actually shown, because the
                    // dialog's result arrives in onRequestPermissionsResult, which closes the
                    // activity itself. Before API 23 nothing is requested and the activity closes.
                    // A reason that matches none of the known values leaves finish false without
                    // requesting anything.
                    boolean finish = true;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                            finish = true;
                        }
                        else if (intent.hasExtra("proximity-permission-request-reason")) {
                            finish = false;
                            String reason = intent.getStringExtra("proximity-permission-request-reason");
                            String sinceLast = intent.getStringExtra("proximity-permission-time-since-last-request");
                            // The time since the last request is parsed as a long and compared
                            // with SdkConfig.getPermissionRequestInterval(). For example, with
                            // reason user-denied and a rationale allowed, a value above the
                            // interval asks again, while a value at or below it closes the
                            // activity.
                            long timeSinceLast = Long.valueOf(sinceLast);
                            if (SdkConfig.debug)
                                Log.d("ProximitySDK", "onResume: proximity-permission-request-reason: " + reason);
                            if (SdkConfig.debug)
                                Log.d("ProximitySDK", "onResume: proximity-permission-time-since-last-request: " + sinceLast);
                            if (reason.equalsIgnoreCase("user-revoked")) {
                                if (SdkConfig.debug)
                                    Log.d("ProximitySDK", "onResume: proximity-permission-request-reason: Don't request because the user just revoked permission");
                                finish = true;
                            } else if (reason.equalsIgnoreCase("user-denied")) {
                                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                                    if (timeSinceLast > SdkConfig.getPermissionRequestInterval()) {
                                        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
                                        ActivityCompat.requestPermissions(this, perms, 99);
                                    } else {
                                        if (SdkConfig.debug)
                                            Log.d("ProximitySDK", "onResume: proximity-permission-request-reason: Don't request because it's inside of the interval");
                                        finish = true;
                                    }
                                } else {
                                    if (SdkConfig.debug)
                                        Log.d("ProximitySDK", "onResume: proximity-permission-request-reason: User requested to never be asked again...");
                                    finish = true;
                                }
                            } else if (reason.equalsIgnoreCase("unknown") || reason.equalsIgnoreCase("first-request")) {
                                finish = false;
                                String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
                                ActivityCompat.requestPermissions(this, perms, 99);
                            }
                        }
                    }

                    if (finish) {
                        finish();
                    }
                    return;
                }
                else {
                    return;
                }
                // Reached by the configuration, scan, cancel and mapped-event branches, and by the
                // NFC branch on older devices.
                finish();
            } catch (Exception e) {
                // Any exception while handling the intent is only logged, and the activity is left
                // in whatever state it had reached.
                if(SdkConfig.debug) Log.d("ProximitySDK", "onResume: No action. Exception: " + e.getMessage());
            }
        }
    }

    /**
     * Copies the recognized keys into the SdkConfig instance and ignores all others. It then saves
     * the whole map, unknown keys included, and reapplies the stored values through ConfigManager.
     * DEBUG_LEVEL must parse as a long; a parse failure throws before anything is saved.
     */
    private void applyConfig(HashMap<String, String> values) {
        SdkConfig config = SdkConfig.getInstance();
        Iterator<Map.Entry<String, String>> entries = values.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<String, String> en = entries.next();
            String key = en.getKey();
            String value = en.getValue();
            switch (key) {
                case "APPLICATION_ID":
                    config.setApplicationId(value);
                    break;
                case "API_KEY":
                    config.setApiKey(value);
                    break;
                case "API_SECRET":
                    config.setApiSecret(value);
                    break;
                case "DEBUG_LOG":
                    // parseBoolean treats any value other than a case-insensitive 'true',
                    // including null, as false.
                    Boolean dbg = Boolean.parseBoolean(value);
                    config.setDebugLog(dbg);
                    break;
                case "DEBUG_LEVEL":
                    Long dbgLevel = Long.parseLong(value);
                    config.setDebugLevel(dbgLevel);
                    break;
                default:
                    break;
            }
        }
        ConfigStore.save(this.context, values);
        ConfigManager.getInstance().apply(ConfigStore.load(this.context));
    }

    /**
     * Returns the NDEF messages from the intent extra. When the extra is absent, it returns one
     * message holding a single empty TNF_UNKNOWN record, so callers always get at least one
     * message with at least one record.
     */
    private NdefMessage[] getNdefMessages(Intent intent) {
        NdefMessage[] msgs;
        Parcelable[] rawMsgs = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
        if (rawMsgs != null) {
            msgs = new NdefMessage[rawMsgs.length];
            for (int i = 0; i < rawMsgs.length; i++) {
                msgs[i] = (NdefMessage) rawMsgs[i];
            }
        } else {
            byte[] empty = new byte[0];
            NdefRecord record = new NdefRecord(NdefRecord.TNF_UNKNOWN, empty, empty, empty);
            NdefMessage msg = new NdefMessage(new NdefRecord[]{record});
            msgs = new NdefMessage[]{msg};
        }
        return msgs;
    }
}
