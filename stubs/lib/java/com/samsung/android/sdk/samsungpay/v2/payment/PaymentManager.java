// Stand-in for the Samsung Pay SDK (not served by any registry; needs the Samsung Pay app): without the Samsung Pay app the payment sheet and the card list fail at once with "not available" (unless a test sets the sheet's credential).
package com.samsung.android.sdk.samsungpay.v2.payment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.samsung.android.sdk.samsungpay.v2.PartnerInfo;
import com.samsung.android.sdk.samsungpay.v2.SpaySdk;
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.CustomSheet;

import java.util.List;

public class PaymentManager {
    /** Error code the failures below carry: Samsung Pay is not available on this device. */
    private static final int ERROR_NOT_AVAILABLE = -1;

    public interface CustomSheetTransactionInfoListener {
        void onCardInfoUpdated(CardInfo cardInfo, CustomSheet customSheet);

        void onSuccess(CustomSheetPaymentInfo customSheetPaymentInfo, String paymentCredential, Bundle extraPaymentData);

        void onFailure(int errorCode, Bundle errorData);
    }

    public interface CardInfoListener {
        void onResult(List<CardInfo> cardResponse);

        void onFailure(int errorCode, Bundle errorData);
    }

    /** The credential the payment sheet returns when the user pays, as the Samsung Pay app would; null (no app): the sheet fails. Set by tests. */
    public static String paymentCredential = null;

    private final Context context;
    private final PartnerInfo partnerInfo;
    private final Handler main = new Handler(Looper.getMainLooper());

    public PaymentManager(Context context, PartnerInfo partnerInfo) {
        this.context = context;
        this.partnerInfo = partnerInfo;
    }

    public void startInAppPayWithCustomSheet(CustomSheetPaymentInfo info, final CustomSheetTransactionInfoListener listener) {
        if (info == null || listener == null) {
            throw new NullPointerException("payment info and listener are required");
        }
        final String credential = paymentCredential;
        if (credential != null) {
            main.post(() -> listener.onSuccess(info, credential, new Bundle()));
            return;
        }
        // Fails at once, with no sheet shown and no onCardInfoUpdated call, whereas the Samsung
        // Pay SDK shows its payment sheet and reports card changes there.
        main.post(() -> listener.onFailure(ERROR_NOT_AVAILABLE, notAvailable()));
    }

    /** Only valid while a payment sheet is open, which never happens here. */
    public void updateSheet(CustomSheet sheet) {
        throw new IllegalStateException("no payment sheet is open");
    }

    public void requestCardInfo(Bundle data, final CardInfoListener listener) {
        // Always fails and ignores data; the SDK returns the user's cards through onResult.
        main.post(() -> listener.onFailure(ERROR_NOT_AVAILABLE, notAvailable()));
    }

    private static Bundle notAvailable() {
        Bundle b = new Bundle();
        b.putInt(SpaySdk.EXTRA_ERROR_REASON, ERROR_NOT_AVAILABLE);
        return b;
    }
}
