/*
 * Base formatter in which formatValue delegates to the subclass hook format2.
 */
package app.format;

public abstract class ValueFormatter {

    public abstract String format2(float value);

    public String formatValue(float value) {
        return format2(value);
    }
}
