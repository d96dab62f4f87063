/*
 * Declared in the string's left-to-right order, so ordinal 0 is the hour.
 */
package time;

/**
 * The part of an "hh:mm AM" reminder time to read: the hour, the minute or the AM/PM marker.
 */
public enum TimeField {
    HOUR,
    MINUTE,
    AM_PM
}
