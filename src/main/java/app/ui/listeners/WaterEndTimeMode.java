/*
 * Two values that name which bound of the reminder window is being edited.
 */
package app.ui.listeners;

/**
 * Which reminder bound the time wheel of DrinkingReminderDialog edits.
 */
public enum WaterEndTimeMode {
    START_TIME,
    END_TIME
}
