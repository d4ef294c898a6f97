/*
 * Stand-in for the queue-it SDK's QueueITException: thrown by QueueITEngine.run when it cannot
 * start (here: a run is already pending).
 */
package com.queue_it.androidsdk;

public class QueueITException extends Exception {

    private static final long serialVersionUID = 1L;

    public QueueITException(String message) {
        super(message);
    }
}
