/*
 * An immutable pair of strings, key and value, fixed at construction.
 */
package alarm.model;

public final class KeyValue {

    public final String key, value;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
