/*
 * Converts between whole centimetres and the "feet.inches" double used by the height picker, in
 * both directions. Each direction rounds, to the nearest centimetre or inch. The two methods share
 * only the 2.54 inch factor and the 12-inch foot, and neither keeps state.
 */
package app.dialog;

/**
 * Height unit rules of HeightPickerDialog. Whole centimetres are kept in Position.tileY, and feet
 * with inches in Position.latitude as "feet.inches" (5 ft 7 in is 5.7), the form BodyFragment and
 * PersonalActivity split for display. One foot is 30.48 cm and one inch 2.54 cm.
 */
public final class HeightConversion {
    private HeightConversion() {
    }

    /** 5 ft 7 in = 152.4 + 17.78 = 170.18, which rounds to 170 cm. */
    public static int feetInchesToCm(int feet, int inches) {
        // Feet and inches are added before one rounding, so their fractions combine. Math.round
        // returns a long, which the cast narrows to int.
        return (int) Math.round(feet * 30.48 + inches * 2.54);
    }

    /**
     * Centimetres to "feet.inches", to the nearest inch: 170 cm = 66.9 in, which is 5 ft 7 in, so
     * 5.7. The inch wheel offers 0 to 9 (a 10 would read back as 1 from "5.10"), so 10 in is kept
     * as 9 in and 11 in goes up to the next whole foot.
     */
    public static double cmToFeetInches(int centimeters) {
        // 175 cm / 2.54 = 68.9, which rounds to 69 in.
        int totalInches = (int) Math.round(centimeters / 2.54);
        // Integer division and remainder split 69 in into 5 ft and 9 in.
        int feet = totalInches / 12;
        int inches = totalInches % 12;
        if (inches == 10) {
            inches = 9;
        } else if (inches == 11) {
            feet++;
            inches = 0;
        }
        // Going through text keeps the inch digit literal: 5 ft 0 in gives 5.0 and 5 ft 9 in gives
        // 5.9. After the checks above, inches is always a single digit.
        return Double.parseDouble(feet + "." + inches);
    }
}
