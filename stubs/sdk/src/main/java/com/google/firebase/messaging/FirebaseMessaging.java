/*
 * Stand-in for Firebase Cloud Messaging (firebase-messaging), whose real token needs Google's
 * servers: hands out a registration token made on the device (a random UUID, kept for the life
 * of the process) through a real play-services Task, so callers' listeners run on the main thread
 * as they would with the real library.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseMessaging {

    private static FirebaseMessaging instance;

    private final String token;

    private FirebaseMessaging(String token) {
        this.token = token;
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging(UUID.randomUUID().toString());
        }
        return instance;
    }

    /**
     * A task already completed with this process's token.
     */
    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
