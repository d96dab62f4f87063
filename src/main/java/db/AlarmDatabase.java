package db;

/**
 * TEMPORARY (steps branch): the interface AlarmDao implements, until the data branch's lands;
 * take that one on merge.
 */
public interface AlarmDatabase {
}
