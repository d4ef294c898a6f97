/*
 * Stand-in for the queue-it waiting-room SDK, which is not served here: there is no waiting room
 * to reach, so run() lets the user straight through. It checks its arguments, refuses a second
 * run while one is pending, and then reports onQueuePassed with a locally made queue token on
 * the main looper, as the real SDK reports its outcomes on the main thread.
 */
package com.queue_it.androidsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.UUID;

public class QueueITEngine {

    private final String customerId;
    private final String eventOrAliasId;
    private final QueueListener queueListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private boolean requestInProgress;

    public QueueITEngine(Context activityContext, String customerId, String eventOrAliasId,
                         QueueListener queueListener) {
        if (queueListener == null) {
            throw new IllegalArgumentException("queueListener must not be null");
        }
        this.customerId = customerId;
        this.eventOrAliasId = eventOrAliasId;
        this.queueListener = queueListener;
    }

    /**
     * The context is not needed: no queue page is shown. Empty ids are reported through onError; a run while the previous one has not reported yet
     * throws QueueITException.
     */
    public void run(Context activityContext) throws QueueITException {
        synchronized (this) {
            if (requestInProgress) {
                throw new QueueITException("Request is already in progress");
            }
            requestInProgress = true;
        }
        if (TextUtils.isEmpty(customerId) || TextUtils.isEmpty(eventOrAliasId)) {
            final String message = TextUtils.isEmpty(customerId)
                    ? "customerId must have a value" : "eventOrAliasId must have a value";
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    finishRequest();
                    queueListener.onError(Error.INVALID_INPUT, message);
                }
            });
            return;
        }
        final QueuePassedInfo passedInfo = new QueuePassedInfo(
                customerId + "~" + eventOrAliasId + "~" + UUID.randomUUID());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                finishRequest();
                queueListener.onQueuePassed(passedInfo);
            }
        });
    }

    private synchronized void finishRequest() {
        requestInProgress = false;
    }
}
