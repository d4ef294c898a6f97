/*
 * Stand-in for the queue-it SDK's QueueDisabledInfo: the argument of
 * QueueListener.onQueueDisabled. The stand-in engine never reports a disabled queue, so the app
 * only needs the type.
 */
package com.queue_it.androidsdk;

public class QueueDisabledInfo {
}
