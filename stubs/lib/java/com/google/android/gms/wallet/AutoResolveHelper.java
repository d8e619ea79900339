// Stand-in for play-services-wallet (not served; needs the Play services app): when the task completes, its outcome reaches the activity's onActivityResult under the request code.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

/**
 * Unlike the real helper, there is no getStatusFromIntent, so a caller reads the failure Status
 * from EXTRA_STATUS itself.
 */
public final class AutoResolveHelper {
    /** Result code delivered when the task failed; the Intent carries the Status. */
    public static final int RESULT_ERROR = 1;
    public static final String EXTRA_STATUS = "com.google.android.gms.common.api.AutoResolveHelper.status";

    private AutoResolveHelper() {
    }

    public static <T extends AutoResolvableResult> void resolveTask(Task<T> task, final Activity activity, final int requestCode) {
        task.addOnCompleteListener(activity, completed -> {
            Intent data = new Intent();
            int resultCode;
            if (completed.isSuccessful()) {
                T result = completed.getResult();
                if (result != null) {
                    result.putIntoIntent(data);
                }
                resultCode = Activity.RESULT_OK;
            } else {
                Exception e = completed.getException();
                if (e instanceof ResolvableApiException) {
                    try {
                        ((ResolvableApiException) e).startResolutionForResult(activity, requestCode);
                        return;
                    } catch (Exception ignored) {
                        // fall through to an error result
                    }
                }
                Status status = e instanceof ApiException ? ((ApiException) e).getStatus() : Status.RESULT_INTERNAL_ERROR;
                data.putExtra(EXTRA_STATUS, status);
                resultCode = RESULT_ERROR;
            }
            try {
                PendingIntent pending = activity.createPendingResult(requestCode, data, PendingIntent.FLAG_ONE_SHOT);
                pending.send(resultCode);
            } catch (Exception e) {
                Log.w("AutoResolveHelper", "could not deliver the result", e);
            }
        });
    }
}
