/*
 * Stand-in for play-services-wallet's AutoResolveHelper (Google Pay), which is not served here:
 * once a payment task completes it delivers the outcome to the activity's onActivityResult, on
 * the main looper, as the real Google Pay sheet does: RESULT_OK with the PaymentData in the
 * intent, RESULT_CANCELED for a cancelled task, or RESULT_ERROR with the failure's Status in the
 * intent (read back with getStatusFromIntent).
 */
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class AutoResolveHelper {

    public static final int RESULT_ERROR = 1;

    private static final String EXTRA_STATUS = "com.google.android.gms.common.api.AutoResolveHelper.status";

    private AutoResolveHelper() {
    }

    @SuppressWarnings("deprecation")
    public static Status getStatusFromIntent(Intent data) {
        if (data == null) {
            return null;
        }
        return data.getParcelableExtra(EXTRA_STATUS);
    }

    public static <T extends PaymentData> void resolveTask(Task<T> task, final Activity activity,
                                                           final int requestCode) {
        task.addOnCompleteListener(new OnCompleteListener<T>() {
            @Override
            public void onComplete(Task<T> completed) {
                Intent data = new Intent();
                int resultCode;
                if (completed.isSuccessful()) {
                    completed.getResult().putIntoIntent(data);
                    resultCode = Activity.RESULT_OK;
                } else {
                    Status status = statusOf(completed.getException());
                    if (status.getStatusCode() == CommonStatusCodes.CANCELED) {
                        resultCode = Activity.RESULT_CANCELED;
                    } else {
                        data.putExtra(EXTRA_STATUS, status);
                        resultCode = RESULT_ERROR;
                    }
                }
                deliver(activity, requestCode, resultCode, data);
            }
        });
    }

    private static Status statusOf(Exception exception) {
        if (exception instanceof ApiException) {
            return ((ApiException) exception).getStatus();
        }
        String message = exception == null ? null : exception.getMessage();
        return new Status(CommonStatusCodes.INTERNAL_ERROR, message);
    }

    /**
     * Calls the activity's own (protected) onActivityResult, the way a returning activity's result
     * reaches it, unless the activity is already finishing.
     */
    private static void deliver(final Activity activity, final int requestCode, final int resultCode,
                                final Intent data) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                try {
                    Method onActivityResult = Activity.class.getDeclaredMethod(
                            "onActivityResult", int.class, int.class, Intent.class);
                    onActivityResult.setAccessible(true);
                    onActivityResult.invoke(activity, requestCode, resultCode, data);
                } catch (NoSuchMethodException | IllegalAccessException e) {
                    throw new IllegalStateException("Cannot deliver the Google Pay result", e);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    throw new IllegalStateException(cause);
                }
            }
        });
    }
}
