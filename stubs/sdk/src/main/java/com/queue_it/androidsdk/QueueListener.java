/*
 * Stand-in for the queue-it SDK's QueueListener: the outcomes a QueueITEngine run reports. The
 * stand-in engine reports onQueuePassed (or onError for empty ids).
 */
package com.queue_it.androidsdk;

public abstract class QueueListener {

    public abstract void onQueuePassed(QueuePassedInfo queuePassedInfo);

    public abstract void onQueueViewWillOpen();

    public abstract void onQueueDisabled(QueueDisabledInfo queueDisabledInfo);

    public abstract void onQueueItUnavailable();

    public abstract void onError(Error error, String errorMessage);
}
