/*
 * Obtains an ISMstManager interface for the named service and caches it in mstManagerStub.
 * connectStub has three paths: it returns the cached interface, or builds one from a binder the
 * helper already holds, or stores the caller and asks ServiceHelper to bind, with serviceCallback
 * later passing on the result. disConnectStub drops the cached interface and unbinds.
 */
package com.samsung.android.sdk.samsungpay.v2.payment;

import android.content.Context;
import android.os.IBinder;
import androidx.annotation.Nullable;
import android.util.Log;

import com.samsung.android.sdk.samsungpay.v2.ServiceHelper;
import com.samsung.android.sdk.samsungpay.v2.ServiceStub;
import com.samsung.android.sdk.samsungpay.v2.StubConnector;

public class MstManagerStub
        extends ServiceHelper
        implements ServiceStub
{
    private static final String TAG = "SPAYSDK:MstManagerStub";
    StubConnector callerStubConnector;
    private ISMstManager mstManagerStub = null;
    /**
     * On success the callback caches the interface through createStub before handing it to the
     * connector saved in connectStub; on failure the binding result is passed on unchanged.
     */
    ServiceHelper.ServiceCallback serviceCallback = new ServiceHelper.ServiceCallback()
    {
        public void onReceived(IBinder binder)
        {
            MstManagerStub.this.createStub(binder);
            MstManagerStub.this.callerStubConnector.onReceivedStub(MstManagerStub.this.mstManagerStub);
        }

        public void onFailed(ServiceHelper.BindingResult result)
        {
            MstManagerStub.this.callerStubConnector.onFailed(result);
        }
    };

    MstManagerStub(Context context) {
        super(context);
    }

    public void connectStub(StubConnector callerStubConnector) {
        if (isValidStub()) {
            callerStubConnector.onReceivedStub(this.mstManagerStub);
        } else if (isValidServiceBinder()) {
            this.mstManagerStub = createStub(getServiceBinder());
            callerStubConnector.onReceivedStub(this.mstManagerStub);
        } else {
            // Saved because the callback reads it later; a second call before binding finishes
            // replaces it.
            this.callerStubConnector = callerStubConnector;
            createService(this.serviceCallback, "com.samsung.android.spay.sdk.v2.service.MstService");
        }
    }
    public void disConnectStub() {
        releaseStub();
        unbindService();
    }

    protected boolean isValidStub() {
        return this.mstManagerStub != null;
    }

    private void releaseStub() {
        this.mstManagerStub = null;
    }

    @Nullable
    private ISMstManager createStub(IBinder binder) {
        // Only logs; the passed binder is still converted, even when the helper's own binder is
        // invalid.
        if (!isValidServiceBinder()) {
            Log.w("SPAYSDK:MstManagerStub", "service binder is null.");
        }
        this.mstManagerStub = ISMstManager.Stub.asInterface(binder);
        return this.mstManagerStub;
    }

    @Nullable
    protected ISMstManager getStub() {
        // Stays null until a connect has succeeded or after disConnectStub, so callers must check
        // for null.
        if (!isValidStub()) {
            Log.w("SPAYSDK:MstManagerStub", "ISMstManager is null.");
        }
        return this.mstManagerStub;
    }

    protected void setServicePackage(String servicePackage) {
        super.setServicePackage(servicePackage);
    }
}
