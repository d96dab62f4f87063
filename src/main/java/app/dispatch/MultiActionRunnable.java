/*
 * Bundles seven deferred actions behind one Runnable, picked by kind, with arg1 and arg2 cast to
 * whatever the chosen action needs. Kinds 21 and 22 load an alarm by the id in a ring or snooze
 * service's extras and rebuild that service's repeat-day list. Kind 23 switches an alarm off, and
 * 24 shows a cached interstitial ad or reports it closed at once. Kind 25 toasts an error, 26
 * schedules the water reminder and posts its notification, and any other kind sets a modal
 * dialog's text. Arguments of the wrong type throw ClassCastException when run.
 */
package app.dispatch;

import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads2.AdManager;
import app.ads2.AdCallbackHolder;
import app.base.BaseActivity;
import app.binding.WaterBinding;
import app.ui.listeners.DrinkingReminderDialog;

import presenter.AchievementPresenter;

import alarm.model.Alarm;

import db.AlarmDatabase;
import db.AlarmDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;

import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.alarm.Service_RingAlarm;
import stepcounter.pedometer.stepstracker.calorieburner.alarm.Service_SnoozeAlarm;
import stepcounter.pedometer.stepstracker.calorieburner.alarm.Service_UpdateAlarm;
import stepcounter.pedometer.stepstracker.calorieburner.notify.NotificationHelper;
import stepcounter.pedometer.stepstracker.calorieburner.ui.MainActivity;
import stepcounter.pedometer.stepstracker.calorieburner.widget.time_picker.ModalDialog;

public final class MultiActionRunnable implements Runnable {
    public final int kind;

    public final Object arg1;
    public final Object arg2;

    public MultiActionRunnable(int kind, Object arg1, Object arg2) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public void run() {
        switch (kind) {
            case 21: {
                Service_RingAlarm service = (Service_RingAlarm) arg1;
                AlarmDatabase database = (AlarmDatabase) arg2;
                // The extra is read as an int and widened to a boxed Long to match the lookup by
                // id.
                Long alarmId = (long) service.extras.getInt("com.example.alarmclock.OLD_ALARM_ID");
                Alarm alarm = ((AlarmDao) database).getAlarmById(alarmId);
                // When no alarm has that id, or its label is null or empty, repeatDays is not
                // touched and keeps whatever list it already held.
                if (alarm != null) {
                    String days = alarm.label;
                    if (days != null && !TextUtils.isEmpty(days)) {
                        // The label holds days joined by '#'. For "1#7#", split drops the trailing
                        // empty entry and gives ["1", "7"], so repeatDays becomes [2, 1].
                        List dayList = Arrays.asList(alarm.label.split("#"));
                        // A fresh list replaces the old one, so days from an earlier alarm never
                        // carry over.
                        service.repeatDays = new ArrayList<>();
                        for (int i = 0; i < dayList.size(); i++) {
                            String day = (String) dayList.get(i);
                            // Empty entries, as in "1##3", are skipped. A non-numeric entry makes
                            // parseInt throw NumberFormatException out of run and leaves
                            // repeatDays only partly filled.
                            if (day != null && !TextUtils.isEmpty(day)) {
                                // Shift the stored day by one, wrapping past 7 back to 1.
                                int weekDay = Integer.parseInt(day) + 1 > 7 ? 1 : Integer.parseInt(day) + 1;
                                service.repeatDays.add(Integer.valueOf(weekDay));
                            }
                        }
                    }
                }
                break;
            }
            case 22: {
                Service_SnoozeAlarm service = (Service_SnoozeAlarm) arg1;
                AlarmDatabase database = (AlarmDatabase) arg2;
                // Same lookup and day rebuild as kind 21, applied to the snooze service's
                // repeatDays.
                Long alarmId = (long) service.extras.getInt("com.example.alarmclock.OLD_ALARM_ID");
                Alarm alarm = ((AlarmDao) database).getAlarmById(alarmId);
                if (alarm != null) {
                    String days = alarm.label;
                    if (days != null && !TextUtils.isEmpty(days)) {
                        List dayList = Arrays.asList(alarm.label.split("#"));
                        service.repeatDays = new ArrayList<>();
                        for (int i = 0; i < dayList.size(); i++) {
                            String day = (String) dayList.get(i);
                            if (day != null && !TextUtils.isEmpty(day)) {
                                // Shift the stored day by one, wrapping past 7 back to 1.
                                int weekDay = Integer.parseInt(day) + 1 > 7 ? 1 : Integer.parseInt(day) + 1;
                                service.repeatDays.add(Integer.valueOf(weekDay));
                            }
                        }
                    }
                }
                break;
            }
            case 23: {
                Service_UpdateAlarm service = (Service_UpdateAlarm) arg1;
                Alarm source = (Alarm) arg2;
                // Only the id and alarmOn are set, so the update is keyed by source.oldAlarmId and disables
                // that alarm.
                Alarm alarm = new Alarm();
                alarm.oldAlarmId = source.oldAlarmId;
                alarm.alarmOn = false;
                // The write goes through the update service's own database, not one passed in
                // through the arguments.
                service.database.updateAlarmOn(alarm);
                break;
            }
            case 24: {
                BaseActivity activity = (BaseActivity) arg1;
                AdManager.AdClosedCallback callback = (AdManager.AdClosedCallback) arg2;
                // A loading dialog still on screen is dismissed first, so it is gone before the ad
                // shows or the callback runs.
                Dialog dialog = activity.loadingAdsDialog;
                if (dialog != null && dialog.isShowing()) {
                    activity.loadingAdsDialog.dismiss();
                }
                AdManager manager = AdManager.getInstance();
                // The caller's callback is wrapped and stored as the manager's closedListener.
                // Each branch below that does not show an ad calls onAdClosed on this wrapper at
                // once, so the caller is not left waiting on those paths.
                com.google.firebase.components.a_2 listener = new com.google.firebase.components.a_2(callback, 20);
                manager.closedListener = listener;
                if (manager.interstitialAd != null) {
                    // Shows only when more than getShowIntervalMillis() milliseconds of elapsedRealtime
                    // have passed. With interval 30000 and a last show at 100000, a call at 120000
                    // skips the ad.
                    if (SystemClock.elapsedRealtime() - manager.lastShownTime > manager.getShowIntervalMillis()) {
                        InterstitialAd ad = manager.interstitialAd;
                        if (ad != null) {
                            ad.show(activity);
                            // After show, the cached ad counts as used: loaded and loading are
                            // cleared and showed is set.
                            AdCallbackHolder status = (AdCallbackHolder) manager.data;
                            status.loading = false;
                            status.loaded = false;
                            status.showed = true;
                        } else {
                            // With no ad to show, a load is started for a later call and the close
                            // callback runs straight away.
                            manager.loadAd();
                            listener.onAdClosed();
                        }
                    } else {
                        // The last show was too recent: the caller goes on without an ad, and no
                        // new load is started.
                        listener.onAdClosed();
                    }
                } else {
                    // No ad is cached: the caller is told first, then a load starts so that a
                    // later call can show one.
                    listener.onAdClosed();
                    manager.loadAd();
                }
                break;
            }
            case 25: {
                AchievementPresenter presenter = (AchievementPresenter) arg1;
                Throwable error = (Throwable) arg2;
                String message = error.getMessage();
                // The throwable's message goes straight into a short toast on the presenter's
                // context, so this must run on a thread that can show toasts.
                Toast.makeText(presenter.context, message, Toast.LENGTH_SHORT).show();
                break;
            }
            case 26: {
                WaterBinding binding = (WaterBinding) arg1;
                DrinkingReminderDialog dialog = (DrinkingReminderDialog) arg2;
                // The dialog is dismissed (detached) by now, so its binding's context stands in for it.
                Context context = binding.getRoot().getContext();
                // Scheduling happens before the notification is built, so a failure there means no
                // notification. Any throwable is handed to ResultKt.createFailure instead of leaving run.
                try {
                    dialog.getAlarmManager().scheduleAlarm();
                    NotificationHelper helper = new NotificationHelper(context);
                    context.getClass();
                    // NotificationSender is an inner class, so it is created from this helper
                    // instance; its fields are filled before send is called.
                    NotificationHelper.NotificationSender builder = helper.new NotificationSender();
                    builder.hasIntent = true;
                    builder.title = context.getString(R.string.string_title_tracker_water);
                    builder.text = context.getString(R.string.string_content_tracker_water);
                    builder.smallIcon = R.mipmap.ic_launcher;
                    builder.targetActivity = MainActivity.class;
                    builder.send();
                    Unit result = Unit.INSTANCE;
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
                break;
            }
            default: {
                // For the default kind, arg2 replaces the text shown in the modal dialog's text
                // view.
                ModalDialog dialog = (ModalDialog) arg1;
                CharSequence text = (CharSequence) arg2;
                dialog.textView.setText(text);
                break;
            }
        }
    }
}
