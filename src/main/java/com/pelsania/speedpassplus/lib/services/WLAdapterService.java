/*
 * Enriches a caller's JSON request with app and device details, connects a shared Worklight
 * client, and invokes one adapter procedure with that JSON as its only parameter. Each constructor
 * does the whole sequence at once: it adds the metadata fields, stores the request, creates or
 * reuses the static client, and calls connect. Only when the connection succeeds does it invoke
 * the procedure, through callAdapter or callServiceAdapter. The Activity constructors deliver
 * every result and failure on the activity's UI thread. The Service constructor passes them to the
 * listener on whatever thread the client calls back.
 */
package com.pelsania.speedpassplus.lib.services;

import android.app.Activity;
import android.app.Service;
import android.os.Build;

import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.lib.utilities.Utilities;
import com.worklight.wlclient.api.WLClient;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLProcedureInvocationData;
import com.worklight.wlclient.api.WLRequestOptions;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import org.json.JSONObject;

public class WLAdapterService {
    
    private String mAdapter;
    private String mProcedure;
    private Object[] mParams;
    private WLResponseListener mResponseListener;
    private Activity mActivity;
    /**
     * Static, so every instance shares one client, and each constructor reassigns it before
     * connecting.
     */
    private static WLClient mClient;
    
    /**
     * Used from a background service: the timeout is fixed at 30000 ms and callbacks are not moved
     * to any UI thread.
     */
    public WLAdapterService(final String mAdapter, final String mProcedure, JSONObject json, final WLResponseListener responseListener, Service service) {

        this.mAdapter = mAdapter;
        this.mProcedure = mProcedure;

        // The metadata is written into the caller's own JSONObject. If a resource lookup throws,
        // the fields added so far stay in place and the request is still sent.
        try {
            json.put("app_name", Utilities.getStringResourceByName(service.getApplicationContext(), "app_shortname"));
            json.put("app_version", Utilities.getVersionNameAndCode(service.getApplicationContext()));
            json.put("os_version", Build.VERSION.RELEASE);
            // Only a "source" value of exactly "sync" selects the alternate os_type resource. A
            // missing "source", or any other value, falls back to "app_os_type".
            if (json.has("source") && "sync".equals(json.getString("source"))){
                json.put("os_type", Utilities.getStringResourceByName(service.getApplicationContext(), "ford_os_type"));
            }else {
                json.put("os_type", Utilities.getStringResourceByName(service.getApplicationContext(), "app_os_type"));
            }
        } catch (Exception e) {
            LogUtility.debug("Couldn't find app parameters " + e);
        }
        // The whole JSON object becomes the single procedure parameter.
        mParams = new Object[] {json};

        mResponseListener = responseListener;

        LogUtility.debug("JSON Request Adapter: " + mAdapter + " Procedure: " + mProcedure + " - " + json);

        try {
            // A stored client is replaced by WLClient.getInstance(). Otherwise a client is created
            // with the service as its context.
            if(mClient != null){
                mClient = WLClient.getInstance();
            } else {
                mClient = WLClient.createInstance(service);
            }


            // The procedure is invoked only from this success callback, so no request is sent
            // until the connection is up.
            mClient.connect(new WLResponseListener() {
                @Override
                public void onSuccess(WLResponse response) {
                    LogUtility.debug("Worklight Connection Success " + response.getResponseText());
                    callServiceAdapter(30000);
                }

                @Override
                public void onFailure(WLFailResponse wlFailResponse) {
                    LogUtility.debug(
                            "Worklight Connection Failed " + wlFailResponse.toString() + " Error Message:"
                                    + wlFailResponse.getErrorMsg() + " ErrorCode:" + wlFailResponse.getErrorCode() + " "
                                    + wlFailResponse.getResponseText());
                    responseListener.onFailure(wlFailResponse);
                }
            });
        } catch (Exception ex) {
            LogUtility.error("Worklight connection couldn't made", ex);
            // Failures raised while creating or connecting the client reach the listener with a
            // null fail response, so listeners must handle null.
            responseListener.onFailure(null);
        }

    }
    
    /**
     * Uses the default timeout of 30000 ms, which is 30 seconds.
     */
    public WLAdapterService(final String adapter, final String procedure, final JSONObject json,
                            final WLResponseListener responseListener, final Activity activity) {
        this(adapter, procedure, json, responseListener, activity, 30000);
    }
    
    /**
     * Same flow as the Service constructor, but the activity is kept so that results and failures
     * can be posted to its UI thread.
     */
    public WLAdapterService(final String mAdapter, final String mProcedure, JSONObject json,
                            final WLResponseListener responseListener, final Activity mActivity, final int timeout) {
        
        this.mAdapter = mAdapter;
        this.mProcedure = mProcedure;
        
        try {
            json.put("app_name", Utilities.getStringResourceByName(mActivity, "app_shortname"));
            json.put("app_version", Utilities.getVersionNameAndCode(mActivity));
            json.put("os_version", Build.VERSION.RELEASE);
            if (json.has("source") && "sync".equals(json.getString("source"))){
                json.put("os_type", Utilities.getStringResourceByName(mActivity, "ford_os_type"));
            }else {
                json.put("os_type", Utilities.getStringResourceByName(mActivity, "app_os_type"));
            }
        } catch (Exception e) {
            LogUtility.debug("Couldn't find app parameters " + e);
        }
        mParams = new Object[] {json};
        
        this.mActivity = mActivity;
        
        mResponseListener = responseListener;
        
        LogUtility.debug("JSON Request Adapter: " + mAdapter + " Procedure: " + mProcedure + " - " + json);
        
        try {
            if(mClient != null){
                // Reuses the existing client in the same way as the Service constructor. The
                // activity is the context only when a new client is created.
                mClient = WLClient.getInstance();
            } else {
                mClient = WLClient.createInstance(this.mActivity);
            }
            
            
            mClient.connect(new WLResponseListener() {
                @Override
                public void onSuccess(WLResponse response) {
                    LogUtility.debug("Worklight Connection Success " + response.getResponseText());
                    
                    // The caller's timeout is passed through here. For example, 15000 makes the
                    // procedure call give up after 15 seconds.
                    callAdapter(timeout);
                }
                
                @Override
                public void onFailure(final WLFailResponse wlFailResponse) {
                    LogUtility.debug(
                            "Worklight Connection Failed " + wlFailResponse.toString() + " Error Message:"
                                    + wlFailResponse.getErrorMsg() + " ErrorCode:" + wlFailResponse.getErrorCode() + " "
                                    + wlFailResponse.getResponseText());
                    // A connection failure is posted to the UI thread so the listener can update
                    // views safely.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            responseListener.onFailure(wlFailResponse);
                        }
                    });
                }
            });
        } catch (Exception ex) {
            LogUtility.error("Worklight connection couldn't made", ex);
            // A setup exception is also posted to the UI thread, with a null fail response.
            mActivity.runOnUiThread(() -> responseListener.onFailure(null));
        }
        
    }
    
    /**
     * Builds the invocation from the stored adapter, procedure and parameters, with the timeout in
     * milliseconds. It posts both outcomes through mActivity, which only the Activity constructors
     * set.
     */
    public void callAdapter(int timeout) {
        
        WLProcedureInvocationData invocationData = new WLProcedureInvocationData(mAdapter, mProcedure);
        
        invocationData.setParameters(mParams);
        
        WLRequestOptions requestOptions = new WLRequestOptions();
        requestOptions.setTimeout(timeout);
        
        
        
        // The response listener passed here receives the procedure result, not the connection
        // result handled in the constructors.
        mClient.invokeProcedure(invocationData, new WLResponseListener() {
            
            @Override
            public void onSuccess(WLResponse response) {
                LogUtility.debug("Success Procedure Call" + response.getResponseText());
                mActivity.runOnUiThread(() -> mResponseListener.onSuccess(response));
            }
            
            @Override
            public void onFailure(WLFailResponse response) {
                LogUtility.debug("Failed Procedure Call" + response.getResponseText());
                mActivity.runOnUiThread(() -> mResponseListener.onFailure(response));
            }
            
        }, requestOptions);
        
    }

    /**
     * Same request as callAdapter, but it calls the listener directly on the client's callback
     * thread, so it needs no activity.
     */
    public void callServiceAdapter(int timeout) {

        WLProcedureInvocationData invocationData = new WLProcedureInvocationData(mAdapter, mProcedure);

        invocationData.setParameters(mParams);

        WLRequestOptions requestOptions = new WLRequestOptions();
        requestOptions.setTimeout(timeout);



        mClient.invokeProcedure(invocationData, new WLResponseListener() {

            @Override
            public void onSuccess(WLResponse response) {
                LogUtility.debug("Success Procedure Call" + response.getResponseText());
                mResponseListener.onSuccess(response);
            }

            @Override
            public void onFailure(WLFailResponse response) {
                LogUtility.debug("Failed Procedure Call" + response.getResponseText());
                mResponseListener.onFailure(response);
            }

        }, requestOptions);

    }

    
}
