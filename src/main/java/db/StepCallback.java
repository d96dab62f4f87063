/*
 * Contract through which the step listeners hand their counts and day changes to whatever consumes
 * them.
 */
package db;

/**
 * What the step listeners report to TodayStepService: a new count for today, and the start of a new
 * day (or a reset), after which today's count begins again at 0.
 */
public interface StepCallback {
    void onStepChanged(int stepCount);

    void onDateChanged();
}
