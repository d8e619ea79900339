// Stand-in for the Samsung Pay SDK (not served by any registry; needs the Samsung Pay app): the binder interface MstManagerStub wraps; no call on it is made by the app.
package com.samsung.android.sdk.samsungpay.v2.payment;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface ISMstManager extends IInterface {

    abstract class Stub extends Binder implements ISMstManager {
        private static final String DESCRIPTOR = "com.samsung.android.sdk.samsungpay.v2.payment.ISMstManager";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ISMstManager asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ISMstManager) {
                return (ISMstManager) local;
            }
            return () -> binder;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
