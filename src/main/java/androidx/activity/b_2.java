/*
 * Stateless static helpers called from many places: most join strings with StringBuilder and
 * either return the text or pass it on to a logger-style call, while others build RelativeLayout
 * parameters, a one-key JSONObject, a millisecond-based timing object or an IObjectWrapper read
 * from a Parcel. Helpers that take the caller's StringBuilder append to it in place, so what it
 * already holds stays as the prefix and the builder keeps the added text afterwards. Several
 * helpers take a tag-like string as their last parameter but pass it as the first argument.
 */
package androidx.activity;

import android.os.Bundle;
import android.os.Parcel;
import android.widget.RelativeLayout;

import callback.DefaultServiceProvider;
import intrinsics.KotlinIntrinsics;
import service.ServiceProvider;

import com.applovin.impl.sdk.x_2;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzfe;
import com.google.android.gms.internal.measurement.zzbl;
import com.google.android.gms.internal.measurement.zzh;
import com.google.android.gms.measurement.internal.zzge;
import com.inmobi.media.b2_2;
import com.inmobi.media.e5_2;
import com.inmobi.media.p5_2;
import com.ironsource.mediationsdk.logger.IronLog;
import com.mbridge.msdk.foundation.tools.ad;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class b_2 {

    /**
     * Appends prefix and then suffix after whatever the caller already wrote, then sends the whole
     * content to IronLog at verbose level.
     */
    public static void A(StringBuilder builder, String prefix, String suffix, IronLog iron_log) {
        builder.append(prefix);
        builder.append(suffix);
        iron_log.verbose(builder.toString());
    }

    /**
     * A null exception message is appended as the four letters null, as StringBuilder does for a
     * null String; message then goes first to ad.a and the built text second.
     */
    public static void B(Throwable e, StringBuilder builder, String message) {
        builder.append(e.getMessage());
        ad.a(message, builder.toString());
    }

    public static void C(JSONException e, p5_2 error_listener) {
        error_listener.a(new b2_2(e));
    }

    /**
     * Joins base and text, e.g. "count=" and "3" give "count=3", and passes tag as the first
     * argument.
     */
    public static void D(String base, String text, String tag) {
        ad.a(tag, new StringBuilder(base).append(text).toString());
    }

    /**
     * Passes 1 and 2 through unchanged; any other mode ends in a NullPointerException, because
     * throwing a null reference raises one.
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
     * Linear remap that shifts value so min becomes zero, scales it, then adds offset; e.g. value
     * 5, min 2, scale 10, offset 1 gives (5 - 2) * 10 + 1 = 31.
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
     * The duration is converted to milliseconds before the factory call, so 2 with
     * TimeUnit.SECONDS becomes 2000.
     */
    public static com.applovin.impl.sdk.c.b_2 d(TimeUnit timeUnit, long duration, String name) {
        return com.applovin.impl.sdk.c.b_2.d(name, timeUnit.toMillis(duration));
    }

    /**
     * The parcel is recycled after the binder is read, so callers must not touch it once this
     * returns.
     */
    public static IObjectWrapper e(Parcel parcel) {
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return result;
    }

    /**
     * zzh.zzh runs with the command's name, the size and the list before the element is read, so
     * anything it throws stops the lookup; an index outside the list raises
     * IndexOutOfBoundsException.
     */
    public static Object f(zzbl command, int size, List list, int index) {
        zzh.zzh(command.name(), size, list);
        return list.get(index);
    }

    /**
     * Integer.toHexString writes the int as unsigned lowercase hex without leading zeros, so 255
     * appends "ff" and -1 appends "ffffffff".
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

    /**
     * Returns the caller's whole builder content, e.g. a builder holding "size=" with 7 and ')'
     * gives "size=7)".
     */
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

    /**
     * Returns the builder rather than a String so the caller can keep appending.
     */
    public static StringBuilder m(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder n(String prefix, long value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /**
     * Ends one segment and starts the next: the builder plus first and second is copied into
     * buffer, and a new builder seeded with next is returned while the old one keeps its text.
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
     * Yields exactly one provider; any throwable while building it is rewrapped as
     * ServiceConfigurationError with the original message and cause.
     */
    public static Iterator q() {
        try {
            return Arrays.asList(new ServiceProvider[]{new DefaultServiceProvider()}).iterator();
        } catch (Throwable throwable) {
            throw new ServiceConfigurationError(throwable.getMessage(), throwable);
        }
    }

    /**
     * Anything put throws, including its checked JSONException, leaves through rethrow unwrapped.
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

    /**
     * The logged text is the value of g.d(info), then text, then the bundle's toString form, all
     * after what builder already held.
     */
    public static void s(com.applovin.impl.mediation.g info, StringBuilder builder, String text, Bundle bundle, x_2 sdk_logger, String tag) {
        builder.append(com.applovin.impl.mediation.g.d(info));
        builder.append(text);
        builder.append(bundle);
        sdk_logger.g(tag, builder.toString());
    }

    public static void t(zzge service, String text) {
        service.zzaA().zzj().zza(text);
    }

    public static void u(Exception exception, p5_2 error_listener) {
        error_listener.a(new b2_2(exception));
    }

    // Throws the given throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // T is erased, so the cast checks nothing and the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(t).
        throw (T) throwable;
    }

    public static void v(Object obj) {
        throw null;
    }

    /**
     * The anchor id is the hash code of text from start onward, e.g. start 5 on "@+id/title" uses
     * "title".hashCode(); a start beyond the length raises StringIndexOutOfBoundsException.
     */
    public static void w(String text, int start, RelativeLayout.LayoutParams layout_params, int rule) {
        layout_params.addRule(rule, text.substring(start).hashCode());
    }

    public static void x(String base, int value, String tag) {
        com.applovin.exoplayer2.l.q_2.h(tag, new StringBuilder(base).append(value).toString());
    }

    /**
     * The id from a_2.k() goes through the null check, with label as its expression text, before
     * id and payload reach callback.c in that order.
     */
    public static void y(String label, e5_2 callback, String payload) {
        String id = com.inmobi.ads.controllers.a_2.k();
        KotlinIntrinsics.checkNotNullExpressionValue(id, label);
        callback.c(id, payload);
    }

    /**
     * Suffix comes first, so prefix "b" and suffix "a" give "ab"; String.valueOf turns a null
     * prefix into "null", while a null suffix throws.
     */
    public static void z(String prefix, String suffix, String tag) {
        zzfe.zzf(tag, suffix.concat(String.valueOf(prefix)));
    }
}
