// Stand-in for Firebase Analytics (not served here): sends nothing. logEvent records each event (name +
// a copy of its params) in LOGGED_EVENTS, for a test or run to read, and logs it (tag "FirebaseAnalytics").
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {
    public static final List<Event> LOGGED_EVENTS = Collections.synchronizedList(new ArrayList<>());
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * No name check here; Firebase Analytics drops events whose names break its length, character
     * or reserved-prefix rules.
     */
    public void logEvent(String name, Bundle params) {
        Bundle copy = params == null ? null : new Bundle(params);
        LOGGED_EVENTS.add(new Event(name, copy));
        Log.i("FirebaseAnalytics", "logEvent " + name + (copy == null ? "" : " " + copy));
    }

    public static final class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }
}
