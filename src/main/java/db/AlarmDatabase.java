package db;

/**
 * The alarm store as the alarm services hold it; AlarmDao is its implementation.
 */
public interface AlarmDatabase {
}
