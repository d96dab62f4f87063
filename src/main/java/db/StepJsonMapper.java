/*
 * Turns a DailyRecord into JSON with the day key, the date in seconds, the step count and two
 * values derived from a 0.6 metre stride.
 */
package db;

import org.json.JSONException;
import org.json.JSONObject;

public final class StepJsonMapper {

    public static JSONObject toJson(DailyRecord step) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("today", step.today);
        json.put("sportDate", step.date / 1000);
        json.put("stepNum", step.step);
        float strideMeters = 0.6f;
        // For 1000 steps, km is 1000 × 0.6 / 1000 = "0.60" and kaluli is 1000 × 0.6 × 60 × 1.036 /
        // 1000 = 37.296, written "37.3".
        json.put("km", String.format("%.2f", step.step * strideMeters / 1000f));
        json.put("kaluli", String.format("%.1f", step.step * strideMeters * 60 * 1.036f / 1000f));
        return json;
    }
}
