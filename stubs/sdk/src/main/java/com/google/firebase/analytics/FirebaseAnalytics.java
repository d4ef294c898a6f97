/*
 * Stand-in for Firebase Analytics, which is not served here: keeps every logged event, the user
 * id, the user properties and the current screen in memory for the process, so tests can read
 * back what the app logged (getLoggedEvents). Nothing is sent anywhere.
 */
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";

    private static FirebaseAnalytics instance;

    private static final List<LoggedEvent> loggedEvents = new ArrayList<>();
    private static final Map<String, String> userProperties = new HashMap<>();
    private static String userId;
    private static String currentScreenName;
    private static String currentScreenClass;

    private FirebaseAnalytics() {
    }

    /**
     * One instance per process, whatever context is passed.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Stores a copy of params, so later changes by the caller do not alter the recorded event.
     */
    public void logEvent(String name, Bundle params) {
        Bundle copy = params == null ? new Bundle() : new Bundle(params);
        synchronized (FirebaseAnalytics.class) {
            loggedEvents.add(new LoggedEvent(name, copy, userId));
        }
        Log.d(TAG, "logEvent " + name + " " + copy);
    }

    public void setUserId(String id) {
        synchronized (FirebaseAnalytics.class) {
            userId = id;
        }
    }

    /**
     * A null value removes the property, as in the real API.
     */
    public void setUserProperty(String name, String value) {
        synchronized (FirebaseAnalytics.class) {
            if (value == null) {
                userProperties.remove(name);
            } else {
                userProperties.put(name, value);
            }
        }
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        synchronized (FirebaseAnalytics.class) {
            currentScreenName = screenName;
            currentScreenClass = screenClassOverride != null
                    ? screenClassOverride
                    : (activity != null ? activity.getClass().getSimpleName() : null);
        }
    }

    // region read-back for tests

    /**
     * Events logged so far in this process, oldest first.
     */
    public static synchronized List<LoggedEvent> getLoggedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(loggedEvents));
    }

    /**
     * Names of the events logged so far, oldest first.
     */
    public static synchronized List<String> getLoggedEventNames() {
        List<String> names = new ArrayList<>();
        for (LoggedEvent event : loggedEvents) {
            names.add(event.getName());
        }
        return names;
    }

    public static synchronized Map<String, String> getUserProperties() {
        return Collections.unmodifiableMap(new HashMap<>(userProperties));
    }

    public static synchronized String getUserId() {
        return userId;
    }

    public static synchronized String getCurrentScreenName() {
        return currentScreenName;
    }

    public static synchronized String getCurrentScreenClass() {
        return currentScreenClass;
    }

    /**
     * Forgets everything recorded, e.g. between tests.
     */
    public static synchronized void clearRecorded() {
        loggedEvents.clear();
        userProperties.clear();
        userId = null;
        currentScreenName = null;
        currentScreenClass = null;
    }

    /**
     * One logged event: its name, a copy of its parameters and the user id in force when logged.
     */
    public static final class LoggedEvent {
        private final String name;
        private final Bundle params;
        private final String userId;

        LoggedEvent(String name, Bundle params, String userId) {
            this.name = name;
            this.params = params;
            this.userId = userId;
        }

        public String getName() {
            return name;
        }

        public Bundle getParams() {
            return params;
        }

        public String getUserId() {
            return userId;
        }

        @Override
        public String toString() {
            return name + " " + params;
        }
    }

    // endregion

    /**
     * Event names used by the app (GA4 recommended names).
     */
    public static class Event {
        public static final String VIEW_ITEM_LIST = "view_item_list";

        protected Event() {
        }
    }

    /**
     * Parameter names used by the app (GA4 recommended names).
     */
    public static class Param {
        public static final String CURRENCY = "currency";
        public static final String ITEMS = "items";
        public static final String ITEM_BRAND = "item_brand";
        public static final String ITEM_CATEGORY = "item_category";
        public static final String ITEM_CATEGORY2 = "item_category2";
        public static final String ITEM_CATEGORY3 = "item_category3";
        public static final String ITEM_CATEGORY4 = "item_category4";
        public static final String ITEM_CATEGORY5 = "item_category5";
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_LIST_ID = "item_list_id";
        public static final String ITEM_LIST_NAME = "item_list_name";
        public static final String ITEM_NAME = "item_name";
        public static final String ITEM_VARIANT = "item_variant";
        public static final String PRICE = "price";
        public static final String QUANTITY = "quantity";
        public static final String VALUE = "value";

        protected Param() {
        }
    }
}
