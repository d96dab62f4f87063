package androidx.activity;

import android.widget.RelativeLayout;

import org.json.JSONObject;

/**
 * Static helpers. Each folds a short call sequence (string building, logging or listener dispatch)
 * into one call, and no two methods share state.
 */
public final class b_2 {

    /**
     * Only 1 and 2 are accepted, and each is returned unchanged. Any other mode ends in `throw
     * null`, which raises a NullPointerException.
     */
    public static int a(int mode) {
        if (mode == 1) {
            return 1;
        }
        if (mode == 2) {
            return 2;
        }
        throw null;
    }

    /**
     * Shifts value by min, scales it, then adds offset. With value 5, min 2, scale 10 and offset 1
     * the result is (5-2)*10+1 = 31.
     */
    public static float b(float value, float min, float scale, float offset) {
        return (value - min) * scale + offset;
    }

    public static RelativeLayout.LayoutParams c(int width, int height, int rule) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(rule);
        return params;
    }

    /**
     * The value is appended as unsigned hex, so 255 gives "ff" and -1 gives "ffffffff".
     */
    public static String g(int value, StringBuilder builder) {
        builder.append(Integer.toHexString(value));
        return builder.toString();
    }

    public static String h(String prefix, long value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String i(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    public static String j(StringBuilder builder, int value, char c) {
        builder.append(value);
        builder.append(c);
        return builder.toString();
    }

    public static String k(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String l(StringBuilder builder, boolean value, char c) {
        builder.append(value);
        builder.append(c);
        return builder.toString();
    }

    public static StringBuilder m(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder n(String prefix, long value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /**
     * The passed builder keeps the appended text. Only its snapshot goes into buffer, and the
     * caller continues with the fresh builder seeded with next.
     */
    public static StringBuilder o(StringBuilder builder, String first, String second, StringBuffer buffer, String next) {
        builder.append(first);
        builder.append(second);
        buffer.append(builder.toString());
        return new StringBuilder(next);
    }

    public static StringBuilder p(StringBuilder builder, String text, StringBuilder target, String next) {
        builder.append(text);
        target.append(builder.toString());
        return new StringBuilder(next);
    }

    /**
     * The checked JSONException from put is rethrown as is, not wrapped, so callers see the
     * original exception.
     */
    public static JSONObject r(String key, int value) {
        try {
            JSONObject obj = new JSONObject();
            obj.put(key, value);
            return obj;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Throws the given throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * The argument is ignored and the method always throws NullPointerException.
     */
    public static void v(Object obj) {
        throw null;
    }

    public static void w(String text, int start, RelativeLayout.LayoutParams layout_params, int rule) {
        // The rule's anchor id is the hashCode of text from start onward. A start past the string
        // length throws StringIndexOutOfBoundsException.
        layout_params.addRule(rule, text.substring(start).hashCode());
    }
}
