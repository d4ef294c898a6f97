/*
 * Stand-in for firebase-messaging's RemoteMessage: a push message as the app reads it, its data
 * map and its optional notification part (title, body, image). Built by whoever delivers the
 * message (a test), since no push server is reached here.
 */
package com.google.firebase.messaging;

import android.net.Uri;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {

    private final Map<String, String> data;
    private final Notification notification;

    /**
     * @param data         the message's key/value data; null means none
     * @param notification the notification part, or null for a data-only message
     */
    public RemoteMessage(Map<String, String> data, Notification notification) {
        this.data = data == null
                ? Collections.<String, String>emptyMap()
                : Collections.unmodifiableMap(new HashMap<>(data));
        this.notification = notification;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;
        private final Uri imageUrl;

        public Notification(String title, String body, Uri imageUrl) {
            this.title = title;
            this.body = body;
            this.imageUrl = imageUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public Uri getImageUrl() {
            return imageUrl;
        }
    }
}
