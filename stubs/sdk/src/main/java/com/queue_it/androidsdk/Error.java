/*
 * Stand-in for the queue-it SDK's Error: the kind of failure passed to QueueListener.onError.
 * The stand-in engine reports only INVALID_INPUT (an empty customer or event id).
 */
package com.queue_it.androidsdk;

public enum Error {
    INVALID_INPUT
}
