/*
 * Stand-in for the queue-it SDK's QueuePassedInfo: carries the queue token the stand-in engine
 * made when it let the user through.
 */
package com.queue_it.androidsdk;

public class QueuePassedInfo {

    private final String queueItToken;

    public QueuePassedInfo(String queueItToken) {
        this.queueItToken = queueItToken;
    }

    public String getQueueItToken() {
        return queueItToken;
    }
}
