/*
 * Static helpers for Android framework calls: releasing audio focus, looking up a notification
 * channel, StrictMode detection, widget pinning, receiver registration, canvas clipping and media
 * seeking. The class holds no state. Most methods forward their arguments unchanged. A few fix one
 * argument themselves: the channel id, a null pin options bundle, the receiver export flags or the
 * seek mode.
 */
package app.compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.StrictMode;

public final class PlatformApiCompat {
    public static void abandonFocus(AudioManager audioManager, AudioFocusRequest request) {
        audioManager.abandonAudioFocusRequest(request);
    }

    public static NotificationChannel getOfflineChannel(NotificationManager notificationManager) {
        String channelId = "offline_notification_channel";
        return notificationManager.getNotificationChannel(channelId);
    }

    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder policyBuilder) {
        policyBuilder.detectUnbufferedIo();
    }

    public static void requestPinWidget(AppWidgetManager appWidgetManager,
            ComponentName componentName,
            PendingIntent pendingIntent) {
        // The null second argument sends no extra options bundle with the pin request, and
        // pendingIntent is the callback sent once the pin succeeds.
        appWidgetManager.requestPinAppWidget(componentName, null, pendingIntent);
    }

    public static void registerPrivateReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app and the system.
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /** A receiver visible to instant apps is exported too, as instant apps are other apps. */
    public static void registerInstantAppReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_VISIBLE_TO_INSTANT_APPS | Context.RECEIVER_EXPORTED);
    }

    public static void clipOutCanvasRect(Canvas canvas, RectF rect) {
        canvas.clipOutRect(rect);
    }

    public static void seekToClosest(MediaPlayer player, long position) {
        // Mode 3 is MediaPlayer.SEEK_CLOSEST, which lands on the frame nearest position rather
        // than only on a sync frame.
        player.seekTo(position, 3);
    }

    public static void seekToPreviousSync(MediaPlayer player, long position) {
        // Mode 0 is MediaPlayer.SEEK_PREVIOUS_SYNC, which lands on the sync frame at or before
        // position.
        player.seekTo(position, 0);
    }
}
