/*
 * Asks the system for audio focus for alarm playback and handles focus changes by starting
 * playback, tracking ducking, or giving focus up. On Android O and newer, a prebuilt
 * AudioFocusRequest is used both to request and to abandon focus; older versions pass this
 * listener with the stream type and duration hint instead. When pauseWhenNoisy is set, a receiver
 * for the becoming-noisy broadcast is registered whenever playback starts and removed when focus
 * is lost or abandoned, and that broadcast itself abandons focus. The Builder's listener is cast
 * to Service_RingAlarm before playAudio is called.
 */
package in.elradex.audiofocuscontroller;

import app.compat.PlatformApiCompat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import stepcounter.pedometer.stepstracker.calorieburner.alarm.Service_RingAlarm;

@Keep
public final class AudioFocusController implements AudioManager.OnAudioFocusChangeListener {

    private final Context context;
    private final AudioManager audioManager;

    /**
     * These settings are copied from the Builder once at construction and never change afterwards.
     */
    private final boolean acceptsDelayedFocus;
    private final boolean pauseWhenNoisy;
    private final FocusListener listener;
    private final int usage;
    private final int contentType;
    private final int streamType;
    private final int durationHint;
    private final AudioFocusRequest audioFocusRequest;

    /**
     * Set on a can-duck loss, so the next gain only clears it instead of starting playback again.
     */
    private boolean volumeDucked;
    /**
     * Always false, so the request never asks to pause on duck and the can-duck case only sets
     * volumeDucked.
     */
    private final boolean pauseWhenDucked = false;
    private boolean focusAbandoned;

    public AudioFocusController(Builder builder) {
        context = builder.context;
        acceptsDelayedFocus = builder.acceptsDelayedFocus;
        pauseWhenNoisy = builder.pauseWhenNoisy;
        listener = builder.listener;
        usage = builder.usage;
        contentType = builder.contentType;
        streamType = builder.streamType;
        durationHint = builder.durationHint;

        focusAbandoned = false;
        volumeDucked = false;

        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The attributes are built on every version but used only by the O+ request.
        AudioAttributes streamAttributes = new AudioAttributes.Builder().setUsage(usage).setContentType(contentType).build();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioFocusRequest =
                    new AudioFocusRequest.Builder(durationHint)
                            .setAudioAttributes(streamAttributes)
                            .setWillPauseWhenDucked(pauseWhenDucked)
                            .setAcceptsDelayedFocusGain(acceptsDelayedFocus)
                            .setOnAudioFocusChangeListener(this)
                            .build();
        } else {
            // Null on older versions; each use of it sits behind the same version check.
            audioFocusRequest = null;
        }
    }

    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // A noisy broadcast gives up focus completely, and that also unregisters this
            // receiver.
            if (intent.getAction().equals(AudioManager.ACTION_AUDIO_BECOMING_NOISY)) {
                abandonFocus();
            }
        }
    };

    private void registerReceiver() {
        if (pauseWhenNoisy) {
            final IntentFilter filter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
            // Failures here are caught and ignored; for example, unregistering a receiver that was
            // never registered throws IllegalArgumentException, and that is swallowed.
            try {
                context.registerReceiver(broadcastReceiver, filter);
            } catch (Exception ignore) {

            }
        }
    }

    private void unregisterReceiver() {
        if (pauseWhenNoisy) {
            try {
                context.unregisterReceiver(broadcastReceiver);
            } catch (Exception ignore) {

            }
        }
    }

    /**
     * Releases focus in the way that matches the platform version, marks focus as abandoned, and
     * stops listening for noisy broadcasts.
     */
    public void abandonFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PlatformApiCompat.abandonFocus(audioManager, audioFocusRequest);
        } else {
            audioManager.abandonAudioFocus(this);
        }
        focusAbandoned = true;
        unregisterReceiver();
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            // A gain after a duck only clears the flag, because playback was never stopped; any
            // other gain starts playback and registers the receiver.
            case AudioManager.AUDIOFOCUS_GAIN:
                if (!volumeDucked) {
                    ((Service_RingAlarm) listener).playAudio();
                    registerReceiver();
                } else {
                    volumeDucked = false;
                }
                break;

            case AudioManager.AUDIOFOCUS_LOSS:
                abandonFocus();
                unregisterReceiver();
                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                // A transient loss only stops listening for the noisy broadcast; focus is kept and
                // playback is not changed here.
                unregisterReceiver();
                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                if (pauseWhenDucked) {
                    unregisterReceiver();
                } else {
                    volumeDucked = true;
                }
                break;
        }
    }

    /**
     * On a granted request, playback starts at once. A delayed grant on O+ is not equal to
     * AUDIOFOCUS_REQUEST_GRANTED, so in that case playback starts later from the GAIN callback.
     */
    public void requestFocus() {
        int focusRequest;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focusRequest = audioManager.requestAudioFocus(audioFocusRequest);
        } else {
            focusRequest = audioManager.requestAudioFocus(this, streamType, durationHint);
        }

        if (focusRequest == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            ((Service_RingAlarm) listener).playAudio();
            registerReceiver();
            focusAbandoned = false;
            // Clearing the flag means the next GAIN callback is handled as a fresh start and calls
            // playAudio.
            if (volumeDucked) {
                volumeDucked = false;
            }
        }
    }

    public interface FocusListener {
    }

    /**
     * Holds the settings, with these defaults: delayed focus accepted, no noisy pause, no
     * listener, unknown usage and content type, the default stream, and a GAIN duration hint.
     * Fields are set directly on the Builder before it is passed to the controller. listener must
     * be a Service_RingAlarm before focus is granted, because it is cast to that type.
     */
    public static final class Builder {

        public final Context context;
        public boolean acceptsDelayedFocus;
        public boolean pauseWhenNoisy;
        public FocusListener listener;
        public int usage;
        public int durationHint;
        public int contentType;
        public int streamType;

        public Builder(@NonNull Context context) {
            this.context = context;
            acceptsDelayedFocus = true;
            pauseWhenNoisy = false;
            listener = null;
            usage = AudioAttributes.USAGE_UNKNOWN;
            durationHint = AudioManager.AUDIOFOCUS_GAIN;
            contentType = AudioAttributes.CONTENT_TYPE_UNKNOWN;
            streamType = AudioManager.USE_DEFAULT_STREAM_TYPE;
        }
    }
}
