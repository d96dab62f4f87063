/*
 * One shared-preferences file holds every setting. Objects go in as Gson JSON strings under fixed
 * keys, and simple flags and counters go in under caller-supplied keys. The flags and the JSON
 * share one key space, so a caller key equal to PROFILE, GEO_POINT or WATER_DATA would overwrite
 * that entry. Writes use apply: a read right after a write sees the new value in memory, while the
 * disk write happens later.
 */
package data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import alarm.model.GeoPoint;
import alarm.model.Position;

/**
 * The app's one store of settings: the user profile (a Position), the goal/weight-target flags (a
 * GeoPoint), the water-tracker JSON and plain key-value flags, all in one private preferences file.
 * Objects are kept as Gson JSON.
 */
public final class DataManager {
    private static final String PREF_NAME = "step_counter_data";
    private static final String KEY_PROFILE = "PROFILE";
    private static final String KEY_GEO_POINT = "GEO_POINT";
    private static final String KEY_WATER_DATA = "WATER_DATA";

    /**
     * volatile, so the unlocked first read in getInstance sees a fully built instance published by
     * another thread.
     */
    private static volatile DataManager instance;

    public final SharedPreferences preferences;
    /**
     * Always the application context passed in by getInstance. getInstance compares it by identity
     * to decide whether to reuse this instance.
     */
    private final Context appContext;
    private final Gson gson = new Gson();

    /**
     * Package-private: outside the package, instances come only from getInstance.
     */
    DataManager(Context context) {
        appContext = context;
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * One instance per application (a new application, as in each Robolectric test, gets a new one).
     */
    public static DataManager getInstance(Context context) {
        // Normalising to the application context means any Activity or Service of the same app
        // maps to the same instance.
        Context app = context.getApplicationContext();
        DataManager current = instance;
        // Double-checked locking: the unlocked check skips the lock in the common case, and the
        // check inside the lock stops two threads from both building an instance.
        if (current == null || current.appContext != app) {
            synchronized (DataManager.class) {
                if (instance == null || instance.appContext != app) {
                    instance = new DataManager(app);
                }
                current = instance;
            }
        }
        return current;
    }

    /**
     * The stored profile, or null before one was saved (callers then use their defaults).
     */
    public Position getProfile() {
        // With no saved JSON the key gives null, and Gson's fromJson returns null for a null
        // string.
        return gson.fromJson(preferences.getString(KEY_PROFILE, null), Position.class);
    }

    public void saveProfile(Position profile) {
        preferences.edit().putString(KEY_PROFILE, gson.toJson(profile)).apply();
    }

    /**
     * The stored flags: visible = a step goal was set, enabled = a weight target was set. A new
     * GeoPoint (both false) when none was saved.
     */
    public GeoPoint getGoalPoint() {
        // Unlike getProfile, this never returns null, so callers can read its flags directly.
        GeoPoint point = gson.fromJson(preferences.getString(KEY_GEO_POINT, null), GeoPoint.class);
        return point != null ? point : new GeoPoint();
    }

    public void saveGeoPoint(GeoPoint point) {
        preferences.edit().putString(KEY_GEO_POINT, gson.toJson(point)).apply();
    }

    /**
     * The water-tracker settings as JSON (a Water), or "" when none were saved.
     */
    public String getWaterData() {
        return preferences.getString(KEY_WATER_DATA, "");
    }

    public boolean getBoolean(String key) {
        // A key never written reads as false.
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        // defValue is returned only when the key is absent.
        return preferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
