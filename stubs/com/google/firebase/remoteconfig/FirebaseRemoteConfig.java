// Stand-in for Firebase Remote Config: answers the defaults the app sets (else 0/false/""); there is no server.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    /** Values set by a test's own call; they win over the app's defaults. */
    private static final Map<String, Object> testValues = new HashMap<>();

    private final Map<String, Object> defaults = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** For tests only: makes key answer value (null removes it again). */
    public static synchronized void setTestValue(String key, Object value) {
        if (value == null) {
            testValues.remove(key);
        } else {
            testValues.put(key, value);
        }
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        defaults.clear();
        defaults.putAll(defaultsMap);
        return Tasks.forResult(null);
    }

    /** There is no server: the fetch completes at once with nothing new. */
    public Task<Void> fetch() {
        return Tasks.forResult(null);
    }

    /** No fetched config exists, so nothing new is activated. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    private synchronized String value(String key) {
        Object value = testValues.containsKey(key) ? testValues.get(key) : defaults.get(key);
        return value == null ? null : String.valueOf(value);
    }

    public long getLong(String key) {
        String value = value(key);
        try {
            return value == null ? 0L : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public boolean getBoolean(String key) {
        String value = value(key);
        // Only "true" in any case, or "1", counts as true, whereas Remote Config also accepts t,
        // yes, y and on.
        return value != null && (value.equalsIgnoreCase("true") || value.equals("1"));
    }

    public String getString(String key) {
        String value = value(key);
        return value == null ? "" : value;
    }
}
