/*
 * Keeps today's step count from the hardware counter's running total and writes every change
 * through StepPrefs. The constructor restores the saved count, day, offset and flags, then checks
 * for a day change. Each reading then goes through onCounterStep: it may first roll the day, then
 * settle or move the offset, and last report to the callback. onSensorChanged drops every reading
 * while running is false. Both public entry points are synchronized, so a reading and a day check
 * never interleave.
 */
package db;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import app.log.Logger;

/**
 * Turns the step counter sensor's running total (steps since the device started) into today's
 * steps: today = total - sensorOffset, where sensorOffset is the total at today's zero point.
 * <ul>
 * <li>cleanStep (a new day, a reset, or the first use): the next reading becomes the zero point.</li>
 * <li>The first reading after the listener is made settles the stored offset (offsetApplied):
 * after the service was shut down, or when the total is below the last one seen (the device
 * restarted and the sensor began again at 0), today's count goes on from the stored count.</li>
 * <li>Within a session today's count never goes down: a total that drops moves the offset.</li>
 * <li>A reading on another day than todayDate starts the new day (onDateChanged) first.</li>
 * </ul>
 * The count, day, offset and flags are kept in StepPrefs so they outlive the service.
 */
public final class StepCounterListener implements SensorEventListener {
    public final Context context;
    public StepCallback callback;
    public int currentStep;
    /**
     * Starts false; onSensorChanged ignores all readings until it is set to true.
     */
    public boolean running;
    public boolean cleanStep;
    public String todayDate;
    public boolean shutdown;
    /**
     * Not kept in StepPrefs, so every new listener settles the stored offset once, on its first
     * reading.
     */
    public boolean offsetApplied;
    /**
     * Also not kept in StepPrefs; until it is set, the first reading always reaches the callback,
     * even when it equals previousStep.
     */
    public boolean counterInitialized;
    public long sensorOffset;
    /**
     * Last reported count, used both to skip repeated callbacks and as the floor when the total
     * falls.
     */
    public int previousStep;

    public StepCounterListener(Context context, StepCallback callback) {
        this.context = context;
        this.callback = callback;
        this.currentStep = (int) StepPrefs.getCurrStep(context);
        this.cleanStep = StepPrefs.getCleanStep(context);
        this.todayDate = StepPrefs.getStepToday(context);
        this.sensorOffset = StepPrefs.getStepOffset(context);
        this.shutdown = StepPrefs.getShutdown(context);
        // previousStep starts at the restored count, but counterInitialized is false, so a first
        // reading equal to it is still reported.
        this.previousStep = this.currentStep;
        // Runs after the stored state is loaded, so a stale day replaces that state rather than
        // being replaced by it.
        dateChangeCleanStep();
    }

    /**
     * When the day differs from todayDate, today starts again at 0 from the next reading.
     */
    public synchronized boolean dateChangeCleanStep() {
        String today = DateKeyHelper.formatToday();
        if (today.equals(this.todayDate)) {
            return false;
        }
        // A fresh timed wake lock covers the rollover and the readings that follow.
        StepSessionHelper.refresh(this.context);
        this.cleanStep = true;
        StepPrefs.setCleanStep(this.context, true);
        this.todayDate = today;
        StepPrefs.setLastDate(this.context, today);
        // The shutdown mark belongs to the old day; the new day's zero point comes from cleanStep
        // instead.
        this.shutdown = false;
        StepPrefs.setShutdown(this.context, false);
        this.offsetApplied = false;
        this.counterInitialized = false;
        this.currentStep = 0;
        StepPrefs.setCurrStep(this.context, 0);
        this.previousStep = 0;
        Logger.log("jlogger_type_step_counter_dateChangeCleanStep", today);
        if (this.callback != null) {
            // Fires after all state is reset, so a callback that reads currentStep sees 0.
            this.callback.onDateChanged();
        }
        return true;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (!this.running || event.sensor.getType() != Sensor.TYPE_STEP_COUNTER) {
            return;
        }
        onCounterStep((long) event.values[0]);
    }

    public synchronized void onCounterStep(long total) {
        // The day is rolled first, so a reading that arrives after midnight counts toward the new
        // day.
        dateChangeCleanStep();
        if (this.cleanStep) {
            // The reading itself becomes the zero point, so today's steps are 0; for example, a
            // total of 12000 gives an offset of 12000.
            setOffset(total);
            this.cleanStep = false;
            StepPrefs.setCleanStep(this.context, false);
            this.offsetApplied = true;
        } else if (!this.offsetApplied) {
            // Example: offset 10000 and count 500 expect a total of at least 10500; after a
            // restart the total is 30, so the offset becomes 30 - 500 = -470 and today goes on at
            // 500.
            if (this.shutdown || total < this.sensorOffset + this.currentStep) {
                Logger.log("jlogger_type_step_counter_shutdown", total + " " + this.currentStep);
                setOffset(total - this.currentStep);
                this.shutdown = false;
                StepPrefs.setShutdown(this.context, false);
            }
            // Set even when the offset is kept, so this check runs only once per listener.
            this.offsetApplied = true;
        }

        int steps = (int) (total - this.sensorOffset);
        // Only after the first report; before it, the branches above alone decide the offset.
        if (this.counterInitialized && steps < this.previousStep) {
            // the total went down while counting: the sensor began again, keep today's count
            setOffset(total - this.previousStep);
            steps = this.previousStep;
        }
        // The count is written on every reading, even one that repeats the last value.
        this.currentStep = steps;
        StepPrefs.setCurrStep(this.context, steps);
        // The callback sees only changed counts, plus the first reading of a listener.
        if (!this.counterInitialized || steps != this.previousStep) {
            this.counterInitialized = true;
            this.previousStep = steps;
            if (this.callback != null) {
                this.callback.onStepChanged(steps);
            }
        }
    }

    private void setOffset(long offset) {
        this.sensorOffset = offset;
        StepPrefs.setStepOffset(this.context, offset);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
