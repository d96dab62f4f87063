/*
 * A screen that creates a new alarm or edits the one passed in the "alarm" intent extra. It fills
 * the time picker and seven weekday check boxes from that alarm, or from the current time with
 * every day checked. It then writes title, description, type, time and repeat days to AlarmDao
 * inside an AchievementPresenter task. Once the task finishes it schedules the alarm with
 * AlarmManager and closes with RESULT_OK. The hour, minute and date fields and the selectedDays
 * list are the state that save and update read, and setupData needs timePicker from setupViews.
 * Repeat days are stored in the label as "#1#3#5" (Monday is 1, Sunday is 7).
 */
package stepcounter.pedometer.stepstracker.calorieburner.alarm;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import alarm.ActivityHolder;
import alarm.AlarmDeleteTask;
import alarm.AlarmHelper;
import alarm.TimeChangedListener;
import alarm.model.Alarm;
import alarm.model.ConfirmDialogData;

import app.base.BaseActivity;
import app.binding.CreateAlarmBinding;
import app.dialog.ConfirmDialog;
import presenter.AchievementPresenter;
import app.utils.AppHelper;

import db.AlarmDao;

import java.text.DateFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.dialog.DialogProcess;

/**
 * Acts as the change listener for all seven day check boxes, so it keeps selectedDays in step with
 * what is ticked.
 */
public class AlarmCreateActivity extends BaseActivity<CreateAlarmBinding> implements CompoundButton.OnCheckedChangeListener {
    public static final int NO_ID = 0;
    /**
     * Null when creating and set when editing; this choice picks save or update, the done or
     * delete menu, and how the fields start.
     */
    public Alarm alarm;
    public Toolbar toolbar;
    public TimePicker timePicker;
    /**
     * Weekday numbers 1 (Monday) to 7 (Sunday), matching each box's position in dayCheckBoxes plus
     * one. The checked-change listener never adds a number twice, and save sorts the list before
     * building the label.
     */
    public final ArrayList<Integer> selectedDays = new ArrayList<>();
    /**
     * Besides database access, the insert in saveNewAlarm locks on this object.
     */
    public AlarmDao dbHelper;
    /**
     * The date and time fields, not the picker itself, are what save and update write. Month is
     * zero-based as in Calendar.MONTH, so March is 2.
     */
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    /**
     * Ordered Monday to Sunday, so a box's index plus one is its weekday number; onCheckedChanged
     * relies on this order.
     */
    public final ArrayList<CheckBox> dayCheckBoxes = new ArrayList<>();
    /**
     * Same Monday-to-Sunday order as dayCheckBoxes; each label's text comes from its index.
     */
    public final ArrayList<AppCompatTextView> dayLabels = new ArrayList<>();

    /**
     * Shown while a save or update task runs and dismissed when it finishes or the activity is
     * destroyed.
     */
    public DialogProcess progressDialog2;

    public AchievementPresenter presenter;

    @Override
    public final CreateAlarmBinding createBinding() {
        return CreateAlarmBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void setupViews() {
        toolbar = binding.mViewToolbar.toolbar;
        timePicker = binding.mTimePicker;
    }
    @Override
    public final void setupData() {
        // Started here, before the save, update or delete paths call execute on it.
        presenter = new AchievementPresenter(this);
        presenter.start();

        dbHelper = new AlarmDao(getApplicationContext());
        progressDialog2 = new DialogProcess(this);
        // The picker follows the device's 12- or 24-hour setting.
        timePicker.setIs24HourView(DateFormat.is24HourFormat(this));
        Calendar calendar = Calendar.getInstance();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy");
        @SuppressLint("SimpleDateFormat") SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
        // Editing restores the stored date and time; creating starts from now. In both cases month
        // stays zero-based.
        if (alarm != null) {
            year = alarm.year;
            month = alarm.month;
            day = alarm.day;
            hour = alarm.hour;
            minute = alarm.minutes;
        } else {
            calendar.setTime(new Date());
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
        }
        timePicker.setHour(hour);
        timePicker.setMinute(minute);
        timePicker.setOnTimeChangedListener(new TimeChangedListener(this));
        // Clearing first means a repeated setupData still leaves exactly seven labels and boxes
        // and rebuilds selectedDays from scratch.
        dayCheckBoxes.clear();
        dayLabels.clear();
        selectedDays.clear();
        dayLabels.add(binding.mTvMonday);
        dayLabels.add(binding.mTvTuesday);
        dayLabels.add(binding.mTvWednesday);
        dayLabels.add(binding.mTvThursday);
        dayLabels.add(binding.mTvFriday);
        dayLabels.add(binding.mTvSaturday);
        dayLabels.add(binding.mTvSunday);
        // getShortWeekdays is indexed by Calendar day constants (Sunday is 1, Monday is 2, slot 0
        // unused), so the index gets plus two and wraps. Monday at index 0 maps to 2 and Sunday at
        // index 6 maps to 8, which becomes 1.
        for (AppCompatTextView tvDay : dayLabels) {
            int dayOfWeek = dayLabels.indexOf(tvDay);
            dayOfWeek = dayOfWeek + 1;
            dayOfWeek = dayOfWeek + 1;
            if (dayOfWeek > 7) dayOfWeek = 1;
            tvDay.setText(new DateFormatSymbols().getShortWeekdays()[dayOfWeek]);
        }
        dayCheckBoxes.add(binding.mChbMonday);
        dayCheckBoxes.add(binding.mChbTuesday);
        dayCheckBoxes.add(binding.mChbWednesday);
        dayCheckBoxes.add(binding.mChbThursday);
        dayCheckBoxes.add(binding.mChbFriday);
        dayCheckBoxes.add(binding.mChbSaturday);
        dayCheckBoxes.add(binding.mChbSunday);
        // The listener is attached before the boxes are ticked below, so those ticks fill
        // selectedDays through onCheckedChanged.
        for (CheckBox checkBox : dayCheckBoxes) {
            checkBox.setOnCheckedChangeListener(this);
        }
        if (alarm != null) {
            if (alarm.label != null && !TextUtils.isEmpty(alarm.label)) {
                // A label such as "#1#3#5" splits into "", "1", "3", "5"; the empty leading piece
                // is skipped, which leaves 1, 3 and 5.
                List<String> s = Arrays.asList(alarm.label.split("#"));
                ArrayList<Integer> list = new ArrayList<>();
                for (int i = 0; i < s.size(); i++) {
                    String day = s.get(i);
                    if (day != null && !TextUtils.isEmpty(day)) {
                        list.add(Integer.parseInt(day));
                    }
                }
                selectedDays.addAll(list);
            }
            // Day 1 ticks box 0 (Monday). Each setChecked fires onCheckedChanged, but since the
            // day is already in the list it is not added again.
            if (!selectedDays.isEmpty()) {
                for (Integer day : selectedDays) {
                    dayCheckBoxes.get(day - 1).setChecked(true);
                }
            }
            // alarmType is stored as the spinner position, so it must stay within the spinner's
            // item range.
            binding.mSpinnerAlarmType.setSelection(alarm.alarmType);
            if (alarm.message != null) binding.mEdtDes.setText(alarm.message);
            if (alarm.title != null) binding.mEdtTitle.setText(alarm.title);
        } else {
            // A new alarm starts with every box ticked, so the listener fills selectedDays with 1
            // to 7 and the alarm repeats daily unless boxes are cleared.
            for (CheckBox checkBox : dayCheckBoxes) {
                checkBox.setChecked(true);
            }
        }
        // Menu creation and preparation run again, so the done or delete item matches whether
        // alarm was set.
        invalidateOptionsMenu();
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip the
        // request.
        if (Build.VERSION.SDK_INT >= 33) {
            if (!AppHelper.hasPermission(this, Manifest.permission.POST_NOTIFICATIONS)) {
                requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS});
            }
        }
    }

    @Override
    public final void onPermissionsGranted(int requestCode) {

    }

    @Override
    public final void setupListeners() {
        AppHelper.styleWhiteToolbar(toolbar, this);
        toolbar.setTitle(getString(R.string.strings_alarm_header));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void loadData() {
        // While the title has focus, the parent is asked not to intercept touches so drags reach
        // the text field. Returning false still lets the field handle the event itself.
        binding.mEdtTitle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (binding.mEdtTitle.hasFocus()) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_SCROLL:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            return true;
                    }
                }
                return false;
            }
        });


        // Same touch handling as the title field, applied to the description field.
        binding.mEdtDes.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (binding.mEdtDes.hasFocus()) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_SCROLL:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            return true;
                    }
                }
                return false;
            }
        });

        // Does the same as the done menu item: a new alarm is inserted and an existing one is
        // updated.
        binding.mTvSave.setOnClickListener(v -> {
            if (alarm == null) {
                saveNewAlarm();
            } else {
                updateAlarm();
            }
        });
    }

    /**
     * Safe to call at any time: it only dismisses when the dialog exists and is showing.
     */
    public final void dismissProgressDialog2() {
        if (progressDialog2 != null) {
            if (progressDialog2.isShowing()) {
                progressDialog2.dismiss();
            }
        }
    }
    public final void saveNewAlarm() {
        // An empty or blank title stops the save with an error on the field and a toast, and no
        // task starts.
        final String title = binding.mEdtTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            final String error = String.format("%s %s", getString(R.string.strings_alarm_title), getString(R.string.string_text_error_empty));
            binding.mEdtTitle.setError(error);
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
            return;
        }
        // The progress dialog is shown only if not already showing and the activity is not
        // finishing; a failure to show it is swallowed so the save still goes ahead.
        if (progressDialog2 != null) {
            if (progressDialog2.isShowing() == false) {
                if (isFinishing() == false) {
                    try {
                        progressDialog2.show();
                    } catch (Exception ex) {
                        ex.getMessage();
                    }
                }
            }
        }
        presenter.execute(new AchievementPresenter.BackgroundTask() {
            // Set in doInBackground and read in run, so run sees the alarm that was inserted.
            private Alarm newAlarm;

            @Override
            public void doInBackground() {
                final String description = binding.mEdtDes.getText().toString().trim();
                newAlarm = new Alarm();
                if (!TextUtils.isEmpty(description)) {
                    newAlarm.message = description;
                }
                newAlarm.title = title;
                newAlarm.minutes = minute;
                newAlarm.hour = hour;
                newAlarm.day = day;
                newAlarm.month = month;
                newAlarm.year = year;
                newAlarm.alarmOn = true;
                newAlarm.alarmType = binding.mSpinnerAlarmType.getSelectedItemPosition();
                // Volume is one below the alarm stream maximum; with a maximum of 7 the saved
                // volume is 6.
                AudioManager am = (AudioManager) (getSystemService(Context.AUDIO_SERVICE));
                newAlarm.volume = am.getStreamMaxVolume(AudioManager.STREAM_ALARM) - 1;
                // repeatOn is true exactly when at least one day is selected, and an empty
                // selection stores an empty label.
                newAlarm.repeatOn = !selectedDays.isEmpty();
                if (!selectedDays.isEmpty()) {
                    // Sorting fixes the label order: a selection of 5, 1, 3 becomes "#1#3#5".
                    Collections.sort(selectedDays);
                    StringBuilder finalLabelBuilder = new StringBuilder();
                    for (int day : selectedDays) {
                        finalLabelBuilder.append("#").append(day);
                    }
                    newAlarm.label = finalLabelBuilder.toString();
                } else {
                    newAlarm.label = "";
                }
                // Holding the lock on dbHelper keeps this insert from overlapping with other code
                // that locks the same object. SQLiteDatabase.insert returns the new row id, or -1
                // on failure, and that is kept as oldAlarmId.
                synchronized (dbHelper) {
                    ContentValues values = AlarmDao.alarmToValues(newAlarm);
                    newAlarm.oldAlarmId = dbHelper.getWritableDatabase().insert("Alarm", null, values);
                }
                try {
                    // This keeps the task running at least two seconds, so the progress dialog
                    // stays visible for that long.
                    Thread.sleep(2000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    e.getMessage();
                }
            }

            @Override
            public void run() {
                // Nothing is scheduled or returned if the activity is finishing. Scheduling uses
                // java.time, so it runs only on API 26 and above; below that the row is saved but
                // not scheduled here.
                if (isFinishing() == false) {
                    if (newAlarm != null) {
                        dismissProgressDialog2();
                        if (Build.VERSION.SDK_INT >= 26)
                            if (newAlarm.alarmOn) scheduleAlarm(AlarmCreateActivity.this, newAlarm);

                        // Returning RESULT_OK with the launching intent tells the caller that the
                        // list changed.
                        setResult(Activity.RESULT_OK, getIntent());
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Mirrors saveNewAlarm but changes the passed-in alarm in place and writes it with
     * AlarmDao.updateAlarm. alarmOn is left as it was, so a disabled alarm is saved without being
     * scheduled.
     */
    public final void updateAlarm() {
        final String title = binding.mEdtTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            String error = String.format("%s %s", getString(R.string.strings_alarm_title), getString(R.string.string_text_error_empty));
            binding.mEdtTitle.setError(error);
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
            return;
        }
        if (progressDialog2 != null) {
            if (progressDialog2.isShowing() == false) {
                if (isFinishing() == false) {
                    try {
                        progressDialog2.show();
                    } catch (Exception ex) {
                        ex.getMessage();
                    }
                }
            }
        }
        presenter.execute(new AchievementPresenter.BackgroundTask() {
            @Override
            public void doInBackground() {
                final String description = binding.mEdtDes.getText().toString().trim();
                // An empty description leaves the existing message unchanged rather than clearing
                // it.
                if (!TextUtils.isEmpty(description)) {
                    alarm.message = description;
                }
                alarm.title = title;
                alarm.minutes = minute;
                alarm.hour = hour;
                alarm.day = day;
                alarm.month = month;
                alarm.year = year;
                alarm.alarmType = binding.mSpinnerAlarmType.getSelectedItemPosition();
                AudioManager am = (AudioManager) (getSystemService(Context.AUDIO_SERVICE));
                alarm.volume = am.getStreamMaxVolume(AudioManager.STREAM_ALARM) - 1;
                alarm.repeatOn = !selectedDays.isEmpty();
                if (!selectedDays.isEmpty()) {
                    Collections.sort(selectedDays);
                    StringBuilder finalLabelBuilder = new StringBuilder();
                    for (int day : selectedDays) {
                        finalLabelBuilder.append("#").append(day);
                    }
                    alarm.label = finalLabelBuilder.toString();
                } else {
                    alarm.label = "";
                }

                dbHelper.updateAlarm(alarm);

                try {
                    Thread.sleep(2000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    e.getMessage();
                }

            }

            @Override
            public void run() {
                if (isFinishing() == false) {
                    // Same rules as in the save path: nothing happens if the activity is
                    // finishing, and scheduling runs only on API 26 and above when the alarm is
                    // on.
                    if (alarm != null) {
                        dismissProgressDialog2();
                        if (Build.VERSION.SDK_INT >= 26)
                            if (alarm.alarmOn)
                                scheduleAlarm(AlarmCreateActivity.this, alarm);

                        setResult(Activity.RESULT_OK, getIntent());
                        finish();
                    }
                }
            }
        });
    }


    @Override
    @SuppressLint("NonConstantResourceId")
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The box's index in the Monday-first list, plus one, gives its weekday number; Wednesday
        // at index 2 becomes 3.
        CheckBox checkBox = (CheckBox) buttonView;
        int index = dayCheckBoxes.indexOf(checkBox);
        int day = index + 1;
        // The contains check keeps selectedDays free of duplicates even when setChecked fires for
        // a day that is already present.
        if (isChecked) {
            if (!selectedDays.contains(day)) {
                selectedDays.add(day);
            }
        } else {
            // Unticking maps each box id to the same number its index gives. Integer.valueOf makes
            // remove drop the value, not the element at that position.
            switch (checkBox.getId()) {
                case R.id.mChbFriday:
                    if (selectedDays.contains(5)) {
                        selectedDays.remove(Integer.valueOf(5));
                    }
                    break;
                case R.id.mChbMonday:
                    if (selectedDays.contains(1)) {
                        selectedDays.remove(Integer.valueOf(1));
                    }
                    break;
                case R.id.mChbSaturday:
                    if (selectedDays.contains(6)) {
                        selectedDays.remove(Integer.valueOf(6));
                    }
                    break;
                case R.id.mChbSunday:
                    if (selectedDays.contains(7)) {
                        selectedDays.remove(Integer.valueOf(7));
                    }
                    break;
                case R.id.mChbThursday:
                    if (selectedDays.contains(4)) {
                        selectedDays.remove(Integer.valueOf(4));
                    }
                    break;
                case R.id.mChbTuesday:
                    if (selectedDays.contains(2)) {
                        selectedDays.remove(Integer.valueOf(2));
                    }
                    break;
                case R.id.mChbWednesday:
                    if (selectedDays.contains(3)) {
                        selectedDays.remove(Integer.valueOf(3));
                    }
                    break;
            }
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        // The extra is read before super.onCreate, so alarm is already set for anything the base
        // class runs during creation.
        alarm = getIntent().getParcelableExtra("alarm");
        super.onCreate(savedInstanceState);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // A new alarm gets the done menu and an existing one gets the delete menu;
        // onPrepareOptionsMenu also hides delete when alarm is null.
        if (alarm == null) menuInflater.inflate(R.menu.menu_done, menu);
        else menuInflater.inflate(R.menu.menu_delete, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        // The presenter is marked inactive and the dialog dismissed before the window goes away,
        // so the progress dialog does not outlive the activity.
        if (presenter != null) presenter.active = false;
        dismissProgressDialog2();
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        // There is no early return, so the later id checks still run, and every item is reported
        // as handled by returning true.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        if (id == R.id.menu_delete) {
            // The title, message and button text of the delete confirmation all come from string
            // resources.
            ConfirmDialogData data = new ConfirmDialogData();
            data.title = getString(R.string.string_report_delete);
            data.message = getString(R.string.string_report_delete_message);
            data.buttonText = getString(R.string.string_report_delete);
            ConfirmDialog confirmDialog = new ConfirmDialog
                    (AlarmCreateActivity.this, data, new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Reached only when editing, since delete is shown only for a non-null
                            // alarm. The task also cancels its ring, then returns RESULT_OK.
                            presenter.execute(new AlarmDeleteTask(AlarmCreateActivity.this, alarm));
                        }
                    });
            // The dialog is shown only while the activity is not finishing, and a failure to show
            // it is ignored.
            if (isFinishing() == false) {
                try {
                    confirmDialog.show();
                } catch (Exception ex) {
                    ex.getMessage();
                }
            }
        }
        if (id == R.id.menu_done) {
            if (alarm == null) {
                saveNewAlarm();
            } else {
                updateAlarm();
            }
        }
        return true;
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.menu_delete);
        if (item != null) {
            // Delete appears only when editing, because only an existing alarm has a row to
            // remove.
            item.setVisible(alarm != null);
        }
        return super.onPrepareOptionsMenu(menu);
    }


    // Schedules the alarm with AlarmManager and shows the time remaining until it rings
    public static void scheduleAlarm(AlarmCreateActivity activity, Alarm newAlarm) {
        AlarmHelper.enqueueActivation(activity);
        // Repeat days are shifted from Monday-first 1 to 7 into Calendar numbering, with Sunday as
        // 1 and Monday as 2. The label "#1#7" gives 2 and 1.
        ArrayList<Integer> repeatDays = new ArrayList<>();
        if (newAlarm.label != null && !TextUtils.isEmpty(newAlarm.label)) {
            List<String> s = Arrays.asList(newAlarm.label.split("#"));

            for (int i = 0; i < s.size(); i++) {
                String day = s.get(i);
                if (day != null && !TextUtils.isEmpty(day)) {
                    int j = Integer.parseInt(day);
                    j = j + 1;
                    int finalInt = j > 7 ? 1 : j;
                    repeatDays.add(finalInt);
                }
            }
        }

        // The stored month is zero-based and LocalDate months start at 1, so month 2 becomes March
        // here.
        LocalDateTime alarmDateTime = AlarmHelper.nextAlarmTime(
                LocalDate.of(newAlarm.year, newAlarm.month + 1, newAlarm.day),
                LocalTime.of(newAlarm.hour, newAlarm.minutes),
                newAlarm.repeatOn,
                repeatDays);

        // Besides the alarm's own fields, the bundle carries the computed next ring time under its
        // own key for the receiver.
        Bundle bundle = newAlarm.toBundle();
        bundle.putSerializable("in.elradex.shakealarmclock.ALARM_DATE_TIME", alarmDateTime);
        AlarmManager alarmManager = (AlarmManager) activity.getApplicationContext().getSystemService(Context.ALARM_SERVICE);

        // From Android 12, if exact alarms are not allowed, nothing is scheduled; the toast is
        // shown and ActivityHolder asks for the permission, then sets the alarms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            Toast.makeText(activity, "Setting up permission alarms", Toast.LENGTH_SHORT).show();
            activity.startActivity(new Intent(activity, ActivityHolder.class));
        } else {
            // An explicit receiver class plus the package name limit delivery to this app's
            // AlarmBroadcastReceiver.
            Intent intent = new Intent(activity.getApplicationContext(), AlarmBroadcastReceiver.class);
            intent.setAction("in.elradex.shakealarmclock.DELIVER_ALARM");
            intent.setPackage(activity.getPackageName());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("in.elradex.shakealarmclock.ALARM_DETAILS_BUNDLE", bundle);
            // Used as the PendingIntent request code, so each id keeps its own broadcast, and
            // FLAG_UPDATE_CURRENT replaces the extras when the same id is scheduled again. getInt
            // returns 0 if the key is absent.
            int OLD_ALARM_ID = bundle.getInt("com.example.alarmclock.OLD_ALARM_ID");

            PendingIntent pendingIntent;

            // From Android 12 a PendingIntent must state its mutability explicitly. It is
            // immutable, as in EnableAlarmTask, since cancelling matches on that flag too.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getBroadcast(
                        activity.getApplicationContext(),
                        OLD_ALARM_ID,
                        intent,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                pendingIntent = PendingIntent.getBroadcast(
                        activity.getApplicationContext(),
                        OLD_ALARM_ID,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
            }

            // Seconds are set to zero so the alarm rings on the minute; epoch seconds times 1000
            // give the millisecond trigger time that AlarmClockInfo expects.
            ZonedDateTime zonedDateTime = ZonedDateTime.of(alarmDateTime.withSecond(0), ZoneId.systemDefault());

            AlarmManager.AlarmClockInfo alarmClockInfo = new AlarmManager.AlarmClockInfo(
                    zonedDateTime.toEpochSecond() * 1000, pendingIntent // triggerTime, operation
            );
            // setAlarmClock fires at the exact time even in idle mode, and the system shows it as
            // the next alarm clock.
            alarmManager.setAlarmClock(alarmClockInfo, pendingIntent);
            StringBuilder details = new StringBuilder();
            details.append(activity.getString(R.string.strings_alarm_remaining)).append(" ");
            // The current time also has its seconds set to zero so the gap is counted between
            // minute marks.
            Duration duration = Duration.between(
                    ZonedDateTime.now(ZoneId.systemDefault()).withSecond(0), zonedDateTime
            );
            // With grouping turned off, large counts print without separators, for example 1000
            // rather than 1,000.
            final NumberFormat nf0 = NumberFormat.getInstance();
            nf0.setGroupingUsed(false);
            // The duration is split into whole days, then hours, then minutes. A gap of 1 day 2 h
            // 15 min gives days 1, hours 2 and minutes 15.
            long days = duration.toDays();
            duration = duration.minusDays(days);
            long hours = duration.toHours();
            duration = duration.minusHours(hours);
            long minutes = duration.toMinutes();
            // No days and no hours shows only minutes (40 minutes). No days with some hours shows
            // hours and minutes. Otherwise all three parts are shown.
            details.append(
                    days == 0 ?
                            (hours == 0 ?
                                    nf0.format(minutes) + " " + activity.getResources().getString(R.string.strings_alarm_minutes) :
                                    nf0.format(hours) + " " + activity.getResources().getString(R.string.strings_alarm_hours) + ", " + nf0.format(minutes) + " " + activity.getResources().getString(R.string.strings_alarm_minutes)
                            ) :
                            nf0.format(days) + " " + activity.getResources().getString(R.string.strings_alarm_days) + ", " + nf0.format(hours) + " " + activity.getResources().getString(R.string.strings_alarm_hours) + ", " + nf0.format(minutes) + " " + activity.getResources().getString(R.string.strings_alarm_minutes)
            );
            Toast.makeText(activity, details.toString(), Toast.LENGTH_SHORT).show();
            AlarmHelper.schedulePeriodicActivation(activity);
        }
    }
}
