/*
 * Turns accelerometer samples into a daily step count for devices without a step counter.
 * onSensorChanged passes samples to onAcceleration, which finds peaks of the acceleration
 * magnitude and calls onStep. onStep groups steps into walks, counts them and saves the total to
 * StepPrefs before notifying the callback. onAcceleration and dateChangeCleanStep are synchronized
 * on this listener, so detection state and the day rollover are not updated by two threads at
 * once. Nothing counts until running is set true.
 */
package db;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import app.log.Logger;

/**
 * Detects steps from the accelerometer when the device has no step counter sensor.
 * <p>
 * A step is a peak of the acceleration's magnitude that rises at least MIN_AMPLITUDE above the
 * valley before it, at least MIN_STEP_INTERVAL after the previous step. Steps less than
 * MAX_STEP_GAP apart form a walk (stepStreak, from firstStepTime to lastStepTime). The first
 * steps of a walk stay pending until it reaches MIN_WALK_STEPS, then they all count and every
 * further step counts at once; a shorter walk (a shake, picking the phone up) counts nothing.
 * Today's count is kept in StepPrefs and starts again at 0 on a new day.
 */
public final class AccelerometerListener implements SensorEventListener {
    public static final float MIN_AMPLITUDE = 2.0f;
    /**
     * Milliseconds, compared with times derived from event timestamps in onSensorChanged.
     */
    public static final long MIN_STEP_INTERVAL = 250L;
    /**
     * Gaps longer than this many milliseconds start a new walk; a gap of exactly 2000 ms continues
     * the current one.
     */
    public static final long MAX_STEP_GAP = 2000L;
    public static final int MIN_WALK_STEPS = 10;

    public final Context context;
    public StepCallback callback;
    /**
     * Today's counted total, loaded from StepPrefs at construction and written back after every
     * counted step.
     */
    public int currentStep;
    /**
     * Steps of the current walk that are not yet counted, at most MIN_WALK_STEPS minus 1.
     */
    public int pendingSteps;
    public long firstStepTime;
    public long lastStepTime;
    /**
     * A value of 0 means no walk is in progress, so the next step starts one.
     */
    public int stepStreak;
    /**
     * Checked first in onSensorChanged; while false, samples are dropped and detection state does
     * not advance.
     */
    public boolean running;
    public String todayDate;

    /**
     * false until the first sample arrives; the first sample only seeds previousValue.
     */
    private boolean hasPrevious;
    private boolean rising;
    private float previousValue;
    /**
     * Replaced by the sample before each rise begins, so a peak is only ever compared with a real
     * sample.
     */
    private float valley = Float.MAX_VALUE;

    public AccelerometerListener(Context context, StepCallback callback) {
        this.context = context;
        this.callback = callback;
        // The stored date and count are read first, so dateChangeCleanStep can tell whether they
        // belong to an earlier day.
        this.todayDate = StepPrefs.getStepToday(context);
        this.currentStep = (int) StepPrefs.getCurrStep(context);
        // May call callback.onDateChanged before the constructor returns, since callback is
        // already assigned.
        dateChangeCleanStep();
    }

    /**
     * When the day differs from todayDate, today's count and the current walk start again at 0.
     */
    public synchronized boolean dateChangeCleanStep() {
        String today = DateKeyHelper.formatToday();
        // Equal dates leave the state untouched and return false. Only a changed date resets the
        // count.
        if (today.equals(this.todayDate)) {
            return false;
        }
        StepSessionHelper.refresh(this.context);
        this.todayDate = today;
        // The date and the zeroed count are saved together, so a restart on the same day does not
        // reset again.
        StepPrefs.setLastDate(this.context, today);
        this.currentStep = 0;
        StepPrefs.setCurrStep(this.context, 0);
        this.pendingSteps = 0;
        // lastStepTime 0 also lifts the MIN_STEP_INTERVAL check in onAcceleration for the first
        // step of the new day.
        this.firstStepTime = 0L;
        this.lastStepTime = 0L;
        this.stepStreak = 0;
        Logger.log("jlogger_type_accelerometer_dateChangeCleanStep", today);
        if (this.callback != null) {
            this.callback.onDateChanged();
        }
        return true;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (!this.running || event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }
        // Event timestamps are nanoseconds. Dividing by 1,000,000 gives milliseconds, the unit of
        // the step constants.
        onAcceleration(event.values[0], event.values[1], event.values[2], event.timestamp / 1000000L);
    }

    /**
     * One accelerometer sample (m/s²) taken at timeMs.
     */
    public synchronized void onAcceleration(float x, float y, float z, long timeMs) {
        // The magnitude ignores orientation, so steps are found however the phone is held.
        float value = (float) Math.sqrt(x * x + y * y + z * z);
        if (this.hasPrevious) {
            // Equal samples change nothing: a flat stretch neither starts a rise nor ends one.
            if (value > this.previousValue) {
                if (!this.rising) {
                    // The sample before the first rise becomes the valley the next peak is
                    // measured from.
                    this.valley = this.previousValue;
                    this.rising = true;
                }
            } else if (value < this.previousValue && this.rising) {
                this.rising = false;
                float peak = this.previousValue;
                // Worked example: samples 9.8, 10.5, 12.3, 11.0 set the valley to 9.8, then 11.0
                // marks the peak 12.3. Since 12.3 minus 9.8 is 2.5, at least 2.0, a step is
                // counted if 250 ms have passed since the last step.
                if (peak - this.valley >= MIN_AMPLITUDE
                        && (this.lastStepTime == 0L || timeMs - this.lastStepTime >= MIN_STEP_INTERVAL)) {
                    // The step is stamped with the time of the falling sample, one sample after
                    // the actual peak.
                    onStep(timeMs);
                }
            }
        }
        this.previousValue = value;
        this.hasPrevious = true;
    }

    private void onStep(long timeMs) {
        // A step after midnight first resets the day, which sets stepStreak to 0 so the step
        // starts a fresh walk.
        dateChangeCleanStep();
        // A new walk starts when none is running or the last step was more than MAX_STEP_GAP ago,
        // dropping steps still pending from the short earlier walk.
        if (this.stepStreak == 0 || timeMs - this.lastStepTime > MAX_STEP_GAP) {
            this.stepStreak = 0;
            this.pendingSteps = 0;
            this.firstStepTime = timeMs;
        }
        this.lastStepTime = timeMs;
        this.stepStreak++;
        // Steps 1 to 9 of a walk are only held in pendingSteps.
        if (this.stepStreak < MIN_WALK_STEPS) {
            this.pendingSteps++;
            return;
        }
        // The 10th step adds the 9 pending steps plus itself, 10 in all. From step 11 on,
        // pendingSteps is 0, so each step adds 1.
        this.currentStep += this.pendingSteps + 1;
        this.pendingSteps = 0;
        // Saved on every counted step, so a restart resumes from the latest total.
        StepPrefs.setCurrStep(this.context, this.currentStep);
        if (this.callback != null) {
            this.callback.onStepChanged(this.currentStep);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
