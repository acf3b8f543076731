// Stand-in for Firebase Remote Config (not served here): no network. Keeps the defaults given; fetch reads
// the Java properties file (key=value lines) named by the system property "remoteconfig.file", if set,
// and activate puts its values on top of the defaults. Tasks are already complete (listeners: main looper).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private Map<String, String> fetched;

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Settings are ignored, so no fetch is ever throttled, whereas Remote Config throttles fetches
     * by the minimum fetch interval.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        defaults.clear();
        for (Map.Entry<String, Object> e : defaultsMap.entrySet()) defaults.put(e.getKey(), String.valueOf(e.getValue()));
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        String path = System.getProperty("remoteconfig.file");
        Map<String, String> values = new HashMap<>();
        if (path != null) {
            Properties props = new Properties();
            try (InputStream in = new FileInputStream(path)) {
                props.load(in);
            } catch (IOException e) {
                return Tasks.forException(e);
            }
            for (String key : props.stringPropertyNames()) values.put(key, props.getProperty(key).trim());
        }
        fetched = values;
        return Tasks.forResult(null);
    }

    /** true when fetched values were new and are now active; false when they were already current. */
    public synchronized Task<Boolean> activate() {
        boolean changed = fetched != null && !fetched.isEmpty() && !fetched.equals(active);
        if (changed) {
            active.clear();
            active.putAll(fetched);
        }
        fetched = null;
        return Tasks.forResult(changed);
    }

    public Task<Boolean> fetchAndActivate() {
        Task<Void> fetch = fetch(0);
        return fetch.isSuccessful() ? activate() : Tasks.forException(fetch.getException());
    }

    public synchronized boolean getBoolean(String key) {
        String value = value(key);
        return value != null && Arrays.asList("1", "true", "t", "yes", "y", "on").contains(value.toLowerCase());
    }

    public synchronized double getDouble(String key) {
        String value = value(key);
        // An unparsable value throws NumberFormatException here; Remote Config falls back to the
        // default and then returns 0.0.
        return value == null ? 0.0 : Double.parseDouble(value);
    }

    private String value(String key) {
        return active.containsKey(key) ? active.get(key) : defaults.get(key);
    }
}
