package data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import alarm.model.Position;

/**
 * TEMPORARY (steps branch): the members TodayStepService calls, until the data branch's
 * DataManager lands; take that one on merge.
 */
public final class DataManager {
    private static DataManager instance;
    public final SharedPreferences preferences;

    private DataManager(Context context) {
        this.preferences = context.getApplicationContext().getSharedPreferences("step_counter_data", Context.MODE_PRIVATE);
    }

    public static synchronized DataManager getInstance(Context context) {
        if (instance == null) {
            instance = new DataManager(context);
        }
        return instance;
    }

    public Position getProfile() {
        String json = preferences.getString("PROFILE", null);
        if (json != null) {
            return new Gson().fromJson(json, Position.class);
        }
        Position profile = new Position();
        profile.tileX = 25;
        profile.tileY = 170;
        profile.latitude = 5.7d;
        profile.longitude = 70.0d;
        profile.altitude = 154.4d;
        profile.accuracy = 10000.0d;
        profile.active = true;
        return profile;
    }

    public void saveProfile(Position profile) {
        preferences.edit().putString("PROFILE", new Gson().toJson(profile)).apply();
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }
}
